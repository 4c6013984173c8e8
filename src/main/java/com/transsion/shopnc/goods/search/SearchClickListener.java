package com.transsion.shopnc.goods.search;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Dispatches clicks through ExpandInfoSpan's doClick, with viewId choosing the activity handler.
 */
public final class SearchClickListener extends ExpandInfoSpan
{
    public final int viewId;
    public final SearchActivity activity;

    public SearchClickListener(SearchActivity activity, int viewId)
    {
        super();
        this.viewId = viewId;
        this.activity = activity;
    }

    @Override
    public void doClick(View view)
    {
        int viewId = this.viewId;
        SearchActivity activity = this.activity;

        switch (viewId)
        {
            case 0:
                activity.clickSearch();
                return;

            case 1:
                activity.clickSearch2();
                return;

            case 2:
                activity.clickBack();
                return;

            // Any id other than 0, 1 or 2 lands here, so a new id needs its own case above.
            default:
                activity.clickDeleteAll();
                return;
        }
    }
}
