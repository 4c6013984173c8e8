/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x's com.chad.library.adapter.base.loadmore.SimpleLoadMoreView
 * (not served by any registry): the adapter's default load-more row, on the app's view_load_more layout.
 */
package com.chad.library.adapter.base.loadmore;

import com.egatee.store.R;

public final class SimpleLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        // The library's own SimpleLoadMoreView returns a layout bundled with the library, not a
        // layout of the app.
        return R.layout.view_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
