/*
 * Runs a search when the keyboard's search action is pressed: the field's text becomes
 * searchKeyword and is posted in a SearchEvent, then the keyboard is hidden.
 */
package com.transsion.shopnc.order;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import events.SearchEvent;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {

    public final MyOrderFragment fragment;

    public SearchEditorActionListener(MyOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            fragment.searchKeyword = fragment.etSearch.getText().toString();
            v.clearFocus();
            SearchEvent searchEvent = new SearchEvent();
            searchEvent.keyword = fragment.searchKeyword;
            org.greenrobot.eventbus.EventBus.getDefault().post(searchEvent);
            MyOrderFragment.hideSoftInput(fragment);
        }
        // True is returned for every action, including ones other than search, so each action
        // counts as handled here.
        return true;
    }
}
