/*
 * Animation callbacks that keep SearchActivity.isAnimShowing true while the search animation runs;
 * at the end they hide llSearchContent and call startSearchResult with the stored keyword.
 */
package com.transsion.shopnc.goods.search;

import android.view.View;
import android.view.animation.Animation;

public final class SearchAnimationListener implements Animation.AnimationListener
{
    public final SearchActivity activity;
    public final String keyword;

    public SearchAnimationListener(SearchActivity activity, String keyword)
    {
        this.activity = activity;
        this.keyword = keyword;
    }

    @Override
    public void onAnimationEnd(Animation animation)
    {
        SearchActivity activity = this.activity;
        // The flag is cleared first, so it is already false by the time startSearchResult runs.
        activity.isAnimShowing = false;
        activity.llSearchContent.setVisibility(View.GONE);
        activity.startSearchResult(keyword);
    }

    @Override
    public void onAnimationRepeat(Animation animation)
    {
    }

    @Override
    public void onAnimationStart(Animation animation)
    {
        activity.isAnimShowing = true;
    }
}
