/*
 * Handles the response for a page of CartYouMayLikeBean records shown on the product list. On each
 * response the loading indicator is switched through LoadingToggle on the UI thread. A non-empty
 * first page replaces the adapter data and reports exposure once, later pages are appended, and
 * the page counters decide whether load-more ends. An empty or null response makes the activity
 * load recommendations instead, guarded by noDataHandled. The activity's clickState is copied onto
 * each new record and then reset, and a search result event is tracked for every response.
 */
package com.transsion.shopnc.goods.productlist;

import android.view.View;

import com.egatee.store.R;
import com.transsion.shopnc.cart.CartYouMayLikeBean;
import com.transsion.shopnc.env.retrofitnet.BaseResponseBean;

import app.api.ResponseCallback;
import app.address.callbacks.SearchResultEvent;
import tracking.AthenaTracker;
import ui.LoadingToggle;
import unnamed.StringUtils;

public final class ProductListCallback extends ResponseCallback {

    public final ProductListActivity activity;

    public ProductListCallback(ProductListActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void handleValue(Object response) {
        BaseResponseBean<CartYouMayLikeBean> baseResponseBean = (BaseResponseBean<CartYouMayLikeBean>) response;

        ProductListActivity activity = this.activity;

        activity.runOnUiThread(new LoadingToggle(3, activity, true));
        // A null bean, null data, null records and an empty list all fall to the else branch
        // below.
        if (baseResponseBean != null && baseResponseBean.getData() != null && baseResponseBean.getData().getRecords() != null && !baseResponseBean.getData().getRecords().isEmpty()) {
            // Cleared so that a later empty response may trigger loadRecommend again.
            activity.noDataHandled = false;
            if (baseResponseBean.getData().getCurrent() == 1) {
                if (baseResponseBean.getData().getNoMatchingSeller() == 1) {
                    activity.adapter.setNewData(null);
                    activity.adapter.setEmptyView(activity.sortAreaView);
                    activity.recommendHeaderView.findViewById(R.id.tvOtherGoods).setVisibility(View.GONE);
                } else if (baseResponseBean.getData().getRecords().size() > 0) {
                    for (CartYouMayLikeBean.Record record : baseResponseBean.getData().getRecords()) {
                        record.setClickState(activity.clickState);
                    }
                    activity.adapter.removeAllHeaderView();
                    activity.adapter.setNewData((java.util.List) baseResponseBean.getData().getRecords());
                }

                // exposureReported is set before tracking, so exposure is sent once per activity
                // even if later first pages arrive. For example, six records give spuIds made of
                // "spu_id:" followed by the first four ids, each ending in "/", and count 4.
                if (!activity.exposureReported) {
                    activity.exposureReported = true;
                    String spuIds = "spu_id:";
                    String spuNames = "spu_name:";
                    int count = 0;
                    // at most the first four records are reported
                    for (int i = 0; i < baseResponseBean.getData().getRecords().size(); i++) {
                        spuIds = StringUtils.startBuilder(spuIds)
                                .append(baseResponseBean.getData().getRecords().get(i).getSpuId()).append("/").toString();
                        spuNames = StringUtils.startBuilder(spuNames)
                                .append(baseResponseBean.getData().getRecords().get(i).getProductName()).append("/").toString();
                        count = i + 1;
                        if (i == 3) {
                            break;
                        }
                    }
                    AthenaTracker.track("productlist", "ProductlistExposure", new SpuBundleFunction(spuIds, count));
                }
            } else {
                for (CartYouMayLikeBean.Record record : baseResponseBean.getData().getRecords()) {
                    record.setClickState(activity.clickState);
                }
                activity.adapter.addData(baseResponseBean.getData().getRecords());
            }

            // For example, current 3 of 3 pages ends load-more, while current 2 of 3 marks the
            // page complete so another can be requested.
            if (baseResponseBean.getData().getCurrent() >= baseResponseBean.getData().getPages()) {
                activity.adapter.loadMoreEnd();
            } else {
                activity.adapter.loadMoreComplete();
            }

        } else {
            // A null adapter skips the fallback; noDataHandled stops repeated empty responses from
            // each calling loadRecommend.
            if (activity.adapter != null && !activity.noDataHandled) {
                activity.noDataHandled = true;
                activity.loadRecommend(activity.pageNo);
            }
        }
        // Reset after every response, empty or not, so the state applies only to the records of
        // this response.
        activity.clickState = false;

        AthenaTracker.track("search", "SearchSearchResultclick", new SearchResultEvent(baseResponseBean, 1));
    }

    @Override
    public final void onError(Throwable e) {
        super.onError(e);
        ProductListActivity activity = this.activity;
        // On failure the same toggle runs with false instead of true.
        activity.runOnUiThread(new LoadingToggle(3, activity, false));
    }
}
