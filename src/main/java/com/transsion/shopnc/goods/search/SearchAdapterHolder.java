/*
 * Click handler for the search-history list. It logs a SearchHistoryclick event with the position,
 * takes the keyword at that position from historyAdapter, passes it to addHistory, and then plays
 * the search animation, whose SearchAnimationListener opens results for that keyword.
 */
package com.transsion.shopnc.goods.search;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.transsion.shopnc.goods.productlist.BundleBuilderFunction;

import tracking.AthenaTracker;

public final class SearchAdapterHolder implements BaseQuickAdapter.OnItemClickListener
{
    public final SearchActivity activity;

    public SearchAdapterHolder(SearchActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, final int position)
    {
        AthenaTracker.track("search", "SearchHistoryclick", new BundleBuilderFunction(position, 1, this));
        SearchActivity activity = this.activity;
        // The cast expects every item in historyAdapter to be a SearchHistoryData.
        String keyWord =  ((SearchHistoryData) activity.historyAdapter.getData().get(position)).getHistoryRecord();
        activity.addHistory(keyWord);
        activity.playSearchAnimation(false, new SearchAnimationListener(activity, keyWord));
    }
}
