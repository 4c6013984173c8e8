/*
 * Serves GoodsDetailNewActivity as both its pull-to-refresh listener and its async-inflation
 * callback. A refresh reloads data through the activity's view model. A finished inflation hands
 * the view back to the activity.
 */
package com.transsion.shopnc.goods.detailnew

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.asynclayoutinflater.view.AsyncLayoutInflater
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.transsion.shopnc.base.mvvm.ApiResult
import com.transsion.shopnc.utils.SpUtils
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

class GoodsDetailLoadListener(val activity: GoodsDetailNewActivity) :
    AsyncLayoutInflater.OnInflateFinishedListener,
    OnRefreshListener {
    override fun onRefresh(layout: SmartRefreshLayout) {
        activity.mViewModel.also { viewModel ->
            viewModel.skuData.value = ApiResult<Any?>(true)
            // Refresh first resets skuData to a new ApiResult built with true, then reloads the
            // SKU info. Null ids are passed as empty strings.
            viewModel.loadSkuInfo(activity.spuId ?: "", activity.skuId ?: "", null)
            activity.spuId?.run {
                // Reviews are loaded only for a non-empty spuId. The per-SKU review is loaded only
                // when a USERKEY value is stored.
                if (this.isNotEmpty()) {
                    if (!TextUtils.isEmpty(SpUtils.getString2("USERKEY"))) {
                        viewModel.loadReviewBySku(activity.spuId ?: "", activity.skuId ?: "")
                    }
                    viewModel.loadReviews(activity.spuId ?: "")
                }
            }
        }
    }

    override fun onInflateFinished(view: View, resid: Int, parent: ViewGroup?) {
        // The view is stored on the activity before attachPendingView runs, so pendingView is
        // already set during that call.
        activity.pendingView = view
        activity.attachPendingView()
    }

}
