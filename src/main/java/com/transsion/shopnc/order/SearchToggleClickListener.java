/*
 * Search icon handler whose effect depends on whether the search bar is showing: a tap while it is
 * hidden opens the bar, and a tap while it is open submits the typed text.
 */
package com.transsion.shopnc.order;

import android.view.View;

import events.SearchEvent;

public final class SearchToggleClickListener implements View.OnClickListener {

    public final MyOrderFragment fragment;

    public SearchToggleClickListener(MyOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.ll_search.getVisibility() == View.GONE) {
            // The animation starts as the views turn visible, and its end listener then shows the
            // keyboard for the focused field.
            fragment.etSearch.startAnimation(fragment.searchAnimation);
            fragment.etSearch.setVisibility(View.VISIBLE);
            fragment.ll_search.setVisibility(View.VISIBLE);
            fragment.etSearch.requestFocus();
        } else {
            // Same submit steps as the keyboard's search action: store the text, post it in a
            // SearchEvent, then hide the keyboard.
            fragment.searchKeyword = fragment.etSearch.getText().toString();
            SearchEvent searchEvent = new SearchEvent();
            searchEvent.keyword = fragment.searchKeyword;
            org.greenrobot.eventbus.EventBus.getDefault().post(searchEvent);
            MyOrderFragment.hideSoftInput(fragment);
        }
    }
}
