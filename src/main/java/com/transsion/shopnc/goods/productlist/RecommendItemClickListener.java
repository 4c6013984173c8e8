/*
 * Handles taps on the "you may like" list by passing the activity, youMayLikeAdapter's data and
 * the tapped position to ProductListActivity.onYouMayLikeClick, the same handler
 * GoodsItemClickListener uses with the main adapter.
 */
package com.transsion.shopnc.goods.productlist;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class RecommendItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final ProductListActivity activity;

    public RecommendItemClickListener(ProductListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ProductListActivity.onYouMayLikeClick(activity, (java.util.List) activity.youMayLikeAdapter.getData(), position);
    }
}
