/*
 * Handles the back arrow in two modes, chosen by whether the search bar is showing: with the bar
 * hidden the press leaves the screen, and with it shown the press closes the search instead.
 */
package com.transsion.shopnc.order;

import android.view.View;

import events.SearchEvent;

public final class BackClickListener implements View.OnClickListener {

    public final MyOrderFragment fragment;

    public BackClickListener(MyOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

        if (fragment.ll_search.getVisibility() == View.GONE) {
            // The activity check skips the call once the fragment is detached.
            if (fragment.getActivity() != null) {
                fragment.getActivity().onBackPressed();
            }

        } else {
            // Closing the search hides the keyboard, the field and the bar, resets searchKeyword,
            // and posts a SearchEvent with an empty keyword.
            MyOrderFragment.hideSoftInput(fragment);
            fragment.etSearch.setText("");
            fragment.etSearch.setVisibility(View.GONE);
            fragment.ll_search.setVisibility(View.GONE);
            fragment.searchKeyword = "";
            SearchEvent searchEvent = new SearchEvent();
            searchEvent.keyword = "";
            org.greenrobot.eventbus.EventBus.getDefault().post(searchEvent);

        }
    }
}
