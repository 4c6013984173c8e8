/*
 * Runnable that, when run, calls playSearchAnimation on its SearchActivity with true and no
 * animation listener.
 */
package com.transsion.shopnc.goods.search;

public final class SearchActivityRunnable implements Runnable
{
    public final SearchActivity activity;

    public SearchActivityRunnable(SearchActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        SearchActivity paramActivity = activity;
        int i = SearchActivity.DEFAULT_FLAG;
        paramActivity.playSearchAnimation(true, null);
    }
}
