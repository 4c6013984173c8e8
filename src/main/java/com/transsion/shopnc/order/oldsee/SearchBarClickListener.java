/*
 * Handles the clear, search and back buttons of the order search bar, chosen by the action code
 * passed at construction: 0 clears, 1 searches, and any other value acts as back. Each branch
 * reads and writes the owning fragment's shared fields (etSearch, ll_search, orderSearcher,
 * animation). Search changes are broadcast as SearchEvent posts on the default EventBus.
 */
package com.transsion.shopnc.order.oldsee;

import android.view.View;

import org.greenrobot.eventbus.EventBus;
import events.SearchEvent;

public final class SearchBarClickListener implements View.OnClickListener {
    /**
     * 0 selects clear, 1 selects search, and every other value, including negatives, falls to the
     * back branch.
     */
    public final int action;
    public final OldMyOrderFragment fragment;

    public SearchBarClickListener(OldMyOrderFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0: {
                //清除按钮：清空搜索框并重置搜索
                fragment.etSearch.setText("");
                // Only this branch sets reload; the other posts leave it at whatever SearchEvent
                // starts with.
                SearchEvent stringUtils = new SearchEvent();
                stringUtils.keyword = "";
                stringUtils.reload = false;
                EventBus.getDefault().post(stringUtils);
                return;
            }
            case 1:
                if (fragment.ll_search.getVisibility() == View.GONE) {
                    //点击搜索按钮，显示搜索view,搜索框获取焦点
                    fragment.etSearch.startAnimation(fragment.animation);
                    fragment.etSearch.setVisibility(View.VISIBLE);
                    fragment.ll_search.setVisibility(View.VISIBLE);
                    fragment.etSearch.requestFocus();
                } else {
                    // With the bar already open, the typed text becomes the current keyword. It is
                    // posted first, then searchOrders runs.
                    fragment.orderSearcher = fragment.etSearch.getText().toString();
                    SearchEvent stringUtils = new SearchEvent();
                    stringUtils.keyword = fragment.orderSearcher;
                    EventBus.getDefault().post(stringUtils);
                    fragment.searchOrders();
                }
                return;
            default:
                //返回按钮：未显示搜索栏时退出页面，否则收起搜索栏
                if (fragment.ll_search.getVisibility() == View.GONE) {
                    if (fragment.getActivity() != null) {
                        fragment.getActivity().onBackPressed();
                    }
                } else {
                    // searchOrders runs before the text, the bar and orderSearcher are cleared,
                    // and only then is an empty keyword posted.
                    fragment.searchOrders();
                    fragment.etSearch.setText("");
                    fragment.etSearch.setVisibility(View.GONE);
                    fragment.ll_search.setVisibility(View.GONE);
                    fragment.orderSearcher = "";
                    SearchEvent stringUtils = new SearchEvent();
                    stringUtils.keyword = "";
                    EventBus.getDefault().post(stringUtils);
                }
                return;
        }

    }

}
