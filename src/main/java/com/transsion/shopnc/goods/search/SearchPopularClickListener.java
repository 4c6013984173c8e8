/*
 * Click handler for one popular keyword. It adds the keyword to history, plays the search
 * animation whose listener opens results for it when the animation ends, and then logs a
 * SearchPopularskuclick event with the position and keyword.
 */
package com.transsion.shopnc.goods.search;

import android.view.View;

import com.transsion.shopnc.goods.productlist.SpuBundleFunction;

import tracking.AthenaTracker;

public final class SearchPopularClickListener implements View.OnClickListener
{
    public final SearchActivity activity;
    public final String keyword;
    public final int position;

    public SearchPopularClickListener(SearchActivity activity, String keyword, int position)
    {
        this.activity = activity;
        this.keyword = keyword;
        this.position = position;
    }

    @Override
    public void onClick(View view)
    {
        SearchActivity activity = this.activity;
        String keyword = this.keyword;
        activity.addHistory(keyword);
        activity.playSearchAnimation(false, new SearchAnimationListener(activity, keyword));
        // The position given at construction is used only here, in the tracked event.
        AthenaTracker.track("search", "SearchPopularskuclick", new SpuBundleFunction(position, keyword));
    }
}
