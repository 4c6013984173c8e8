/*
 * Handles the response of a recommendation load for the product list. On a successful response it
 * hides the main list, shows the recommendation list and fills its adapter page by page; otherwise
 * it shows the main list again. Load-more state is ended or completed by comparing the current
 * page with the page count.
 */
package com.transsion.shopnc.goods.productlist;

import android.view.View;

import app.api.ResponseCallback;
import com.egatee.store.R;
import com.transsion.shopnc.cart.CartYouMayLikeBean;
import com.transsion.shopnc.env.retrofitnet.BaseResponseBean;

public final class YouMayLikeLoadCallback extends ResponseCallback {

    public final ProductListActivity activity;

    public YouMayLikeLoadCallback(ProductListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleValue(Object value) {
        // Unchecked cast; a null response or any code other than 1 takes the else branch below.
        BaseResponseBean<CartYouMayLikeBean> response = (BaseResponseBean<CartYouMayLikeBean>) value;
        ProductListActivity activity = this.activity;
        if (response != null && response.getCode() == 1) {
            activity.rvContent.setVisibility(View.GONE);
            activity.rvYouMayLike.setVisibility(View.VISIBLE);
            if (activity.recommendHeaderView != null) {
                activity.youMayLikeAdapter.setHeaderView(activity.recommendHeaderView);
            }
            // On page 1 the data replaces the adapter's items, but only if the page has records;
            // an empty first page leaves the adapter's earlier items in place.
            if (response.getData().getCurrent() == 1) {
                if (response.getData().getRecords().size() > 0) {
                    activity.recommendHeaderView.findViewById(R.id.tvOtherGoods).setVisibility(View.VISIBLE);
                    activity.youMayLikeAdapter.setNewData((java.util.List) response.getData().getRecords());
                }
            } else {
                activity.youMayLikeAdapter.addData(response.getData().getRecords());
            }
            // With current 3 and pages 3, loadMoreEnd stops further loading; with current 2 and
            // pages 3, loadMoreComplete lets the next page load.
            if (response.getData().getCurrent() >= response.getData().getPages()) {
                activity.youMayLikeAdapter.loadMoreEnd();
            } else {
                activity.youMayLikeAdapter.loadMoreComplete();
            }
        } else {
            activity.rvContent.setVisibility(View.VISIBLE);
            activity.rvYouMayLike.setVisibility(View.GONE);
        }
    }
}
