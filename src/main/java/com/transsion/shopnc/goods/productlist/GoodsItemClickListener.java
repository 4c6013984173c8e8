/*
 * Handles taps on the main product list by passing the activity, the main adapter's whole data
 * list and the tapped position to ProductListActivity.onYouMayLikeClick.
 */
package com.transsion.shopnc.goods.productlist;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class GoodsItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final ProductListActivity activity;

    public GoodsItemClickListener(ProductListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, final View view, int position) {
        // Reads from activity.adapter rather than the adapter argument, so position must index
        // that list.
        ProductListActivity.onYouMayLikeClick(activity, (java.util.List) activity.adapter.getData(), position);
    }
}
