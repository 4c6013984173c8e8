/*
 * Describes the load-more footer for the product list: one layout with fixed loading and failure
 * view ids, while the type given at construction decides whether an end view id is named.
 */
package com.transsion.shopnc.goods.productlist;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.egatee.store.R;

public final class LoadMoreStyle extends LoadMoreView {

    public final int type;

    public LoadMoreStyle(int type) {
        this.type = type;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.view_load_more;
    }

    @Override
    public final int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    public final int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    public final int getLoadEndViewId() {
        // Type 0 returns 0, which is no resource id, so no end-of-list view is named; every other
        // type names load_more_load_end_view.
        switch (type) {
            case 0:
                return 0;
            default:
                return R.id.load_more_load_end_view;
        }
    }
}
