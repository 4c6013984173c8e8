/*
 * Pager adapter shared by two order screens and switched by pageType. Type 0 needs a
 * MyOrderFragment host and builds OrderListFragment pages; any other value needs an
 * OldMyOrderFragment and builds OldOrderListFragment pages. Page count, titles and contents are
 * read from the host's arrays at call time, and each new page gets its order state and the host's
 * current keyword as arguments. A host of the wrong class makes the casts fail.
 */
package com.transsion.shopnc.order;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.transsion.shopnc.base.GXLayzyBaseFragment;
import com.transsion.shopnc.order.oldsee.OldMyOrderFragment;
import com.transsion.shopnc.order.oldsee.OldOrderListFragment;

public final class OrderPagerAdapter extends FragmentPagerAdapter {

    public final GXLayzyBaseFragment fragment;
    public final int pageType;

    public OrderPagerAdapter(GXLayzyBaseFragment fragment, FragmentManager fm, int type) {
        // Only the current page reaches the resumed lifecycle state; off-screen pages stay
        // started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.pageType = type;
        this.fragment = fragment;
    }

    @Override
    public final Fragment getItem(int position) {
        switch (pageType) {
            case 0: {
                MyOrderFragment myOrderFragment = (MyOrderFragment) fragment;
                // position indexes orderStates directly, so position 2 gets 201, and here the
                // "ORDER_STATE" argument is an int.
                int orderState = myOrderFragment.orderStates[position];
                // The keyword is read only when a page is created; FragmentPagerAdapter reuses
                // pages it has already created, so later keyword changes do not reach them through
                // arguments.
                String keyword = myOrderFragment.searchKeyword;
                Fragment orderListFragment = new OrderListFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("ORDER_STATE", orderState);
                bundle.putString("ARGUMENT_SEARCH", keyword);
                orderListFragment.setArguments(bundle);
                return orderListFragment;
            }
            default:
            case 1: {
                OldMyOrderFragment oldMyOrderFragment = (OldMyOrderFragment) fragment;
                String orderStateStr = oldMyOrderFragment.mTabItem[position];
                String keywordOld = oldMyOrderFragment.orderSearcher;
                Fragment oldOrderListFragment = new OldOrderListFragment();
                Bundle bundle = new Bundle();
                // In this branch "ORDER_STATE" is a string taken from mTabItem, not an int.
                bundle.putString("ORDER_STATE", orderStateStr);
                bundle.putString("ARGUMENT_SEARCH", keywordOld);
                oldOrderListFragment.setArguments(bundle);
                return oldOrderListFragment;
            }
        }

    }

    @Override
    public final int getCount() {
        switch (pageType) {
            case 0:
                MyOrderFragment myOrderFragment = (MyOrderFragment) fragment;
                return myOrderFragment.orderStates.length;
            default:
            case 1:
                OldMyOrderFragment oldMyOrderFragment = (OldMyOrderFragment) fragment;
                return oldMyOrderFragment.mTabItem.length;
        }
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        switch (pageType) {
            case 0:
                MyOrderFragment myOrderFragment = (MyOrderFragment) fragment;
                return myOrderFragment.tabTitles[position];
            default:
            case 1:
                OldMyOrderFragment oldMyOrderFragment = (OldMyOrderFragment) fragment;
                return oldMyOrderFragment.tabTitle[position];
        }
    }
}
