/*
 * Clears the search field when the delete icon is tapped and posts an empty-keyword SearchEvent
 * with reload set to false; unlike the back arrow, it leaves the search bar open.
 */
package com.transsion.shopnc.order;

import android.view.View;

import events.SearchEvent;

public final class ClearSearchClickListener implements View.OnClickListener {

    public final MyOrderFragment fragment;

    public ClearSearchClickListener(MyOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.etSearch.setText("");
        SearchEvent searchEvent = new SearchEvent();
        searchEvent.keyword = "";
        searchEvent.reload = false;
        org.greenrobot.eventbus.EventBus.getDefault().post(searchEvent);
    }
}
