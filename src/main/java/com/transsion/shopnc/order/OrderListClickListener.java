/*
 * One click listener for two OrderListFragment buttons, chosen by type: type 0 starts an automatic
 * pull-to-refresh, and any other type opens home tab 0 in the fragment's activity.
 */
package com.transsion.shopnc.order;

import android.view.View;

import app.util2.LoginNavigator;

public final class OrderListClickListener implements View.OnClickListener {
    public final OrderListFragment fragment;
    public final int type;

    public OrderListClickListener(OrderListFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                fragment.refreshLayout.autoRefresh();
                return;
            default:
                LoginNavigator.openHomeTab(0, fragment.getActivity());
                return;
        }
    }
}
