/*
 * One callback class serves several OrderListFragment result paths, chosen by the type set at
 * construction. Type 0 reloads page 1, type 1 opens the cancel dialog for a non-empty list, type 2
 * refreshes the cart and opens home tab 3, type 3 applies a page of orders, and any other type
 * opens an H5 page for a string result. Each branch works directly on fragment fields such as
 * page, adapter, viewModel and pageHolders.
 */
package com.transsion.shopnc.order;

import android.util.SparseArray;

import app.util2.LoginNavigator;

import com.transsion.shopnc.env.h5.H5BrowseActivity;
import com.transsion.shopnc.utils.CountDownScheduler;

import events.CartRefreshEvent;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class OrderListCallback implements Function1 {
    public final OrderListFragment fragment;
    public final int type;

    public OrderListCallback(OrderListFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (type) {
            case 0:
                fragment.initProgress(fragment.getContext());
                fragment.page = 1;
                fragment.loadOrders(1, fragment.getKeywords());
                return null;
            case 1:
                List orderIndexList = (List) obj;
                if (orderIndexList == null || orderIndexList.isEmpty()) {
                    return null;
                }
                new OrderCancelDialog(fragment, orderIndexList).show(fragment.getChildFragmentManager(), null);
                return null;
            case 2: {
                org.greenrobot.eventbus.EventBus.getDefault().post(new CartRefreshEvent(0));
                LoginNavigator.openHomeTab(3, fragment.getActivity());
                return null;
            }
            case 3:
                OrderListDataBean data = (OrderListDataBean) obj;
                // With no records, the empty state is shown and both loading indicators are
                // stopped, and page keeps its old value.
                if (data == null || data.getRecords() == null || data.getRecords().isEmpty()) {
                    fragment.showEmptyState(true);
                    fragment.refreshLayout.finishRefresh();
                    fragment.adapter.loadMoreComplete();
                } else {
                    fragment.showEmptyState(false);
                    // The server's current page number decides the path: page 1 replaces the list
                    // and any other page appends to it.
                    fragment.page = data.getCurrent();
                    List<OrderItemBean> list = data.getRecords();
                    if (fragment.page == 1) {
                        fragment.refreshLayout.finishRefresh();
                        fragment.adapter.setNewData((List) list);
                        ((ArrayList) fragment.viewModel.getOrderList()).clear();
                        fragment.releaseCountDownManagers();
                    } else {
                        fragment.adapter.addData(list);
                    }
                    ArrayList<OrderItemBean> orderList = (ArrayList) fragment.viewModel.getOrderList();
                    orderList.addAll(list);
                    // At most one started CountDownScheduler is kept per page: the first record
                    // with a positive payCountDown registers one under the page number, and later
                    // records find it and skip. For example, page 2 with three unpaid orders gets
                    // a single scheduler at key 2.
                    for (int i = 0; i < list.size(); i++) {
                        OrderItemBean itemBean = list.get(i);
                        Long countDown = itemBean.getPayCountDown();
                        if (countDown != null && countDown > 0
                                && (fragment.pageHolders == null || fragment.pageHolders.get(fragment.page) == null)) {
                            if (fragment.pageHolders == null) {
                                fragment.pageHolders = new SparseArray<>();
                            }
                            CountDownScheduler countDownManager = new CountDownScheduler();
                            countDownManager.startCountDown();
                            fragment.pageHolders.put(fragment.page, countDownManager);
                        }
                    }
                    // For example, current 3 of 3 pages ends load-more, while current 2 of 3 keeps
                    // it enabled.
                    if (data.getCurrent() >= data.getPages()) {
                        fragment.hasMore = false;
                        fragment.adapter.loadMoreEnd(true);
                    } else {
                        fragment.hasMore = true;
                        fragment.adapter.loadMoreComplete();
                    }
                }

                return null;
            default:
                if (obj instanceof String) {
                    // The H5 page is opened with the string result, pendingOrderId and a flag of
                    // 1.
                    H5BrowseActivity.startWithOrder(fragment.getActivity(), obj.toString(), fragment.pendingOrderId, 1);
                }
                return null;
        }
    }
}
