/*
 * Applies one of three LiveData results to a CategoryChildFragment, chosen by the type given at
 * construction: 0 for a page of recommended goods, 1 for an add-to-cart reply, and any other value
 * for a wishlist reply. Each branch casts the emitted value to ApiResult and its data to
 * BaseResponseBean. It then updates the fragment's adapter, posts EventBus events and shows
 * toasts. Types 1 and up rely on the fragment having set clickedPosition or wishPosition before
 * the request, because the reply carries no row index.
 */
package com.transsion.shopnc.goods.categories

import android.text.TextUtils
import androidx.lifecycle.Observer
import com.google.firebase.analytics.FirebaseAnalytics
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.transsion.shopnc.R
import com.transsion.shopnc.base.mvvm.ApiResult
import com.transsion.shopnc.cart.CartYouMayLikeBean
import com.transsion.shopnc.cart.SingleAddToCartBean
import com.transsion.shopnc.env.events.RequestGoodsWishNumEvent
import com.transsion.shopnc.env.retrofitnet.BaseResponseBean
import com.transsion.shopnc.home.ShowAddCartAnimOnActivityEvent
import com.transsion.shopnc.home.SingleAddCartNumEvent
import com.transsion.shopnc.utils.ToastUtils
import events.CartRefreshEvent

class CategoryChildObserver(
    val fragment: CategoryChildFragment,
    val type: Int
) : Observer<Any> {
    /**
     * Any emission that is not an ApiResult makes the cast throw, so each instance must only
     * observe a LiveData of ApiResult.
     */
    override fun onChanged(it: Any?) {
        when (type) {
            0 -> {
                val result = it as ApiResult<*>
                // onRefreshDone fires on every emission before the response is inspected,
                // including null or empty responses.
                fragment.onRefreshDone?.invoke()
                // isLoading picks which SmartRefreshLayout spinner is stopped: true closes the
                // load-more footer, false closes the pull-to-refresh header.
                if (result.isLoading) {
                    fragment.requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)
                        .finishLoadMore()
                } else {
                    fragment.requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)
                        .finishRefresh()
                }
                val response = result.data as BaseResponseBean<*>?
                if (response != null) {
                    // A response without data clears the list and shows recommendHeader as the
                    // empty view; with no adapter nothing is changed.
                    if (response.data == null) {
                        fragment.adapter?.let { adapter ->
                            adapter.data?.clear()
                            adapter.setEmptyView(fragment.recommendHeader)
                            adapter.notifyDataSetChanged()
                        } ?: return
                    } else {
                        response.data?.let { data ->
                            data as CartYouMayLikeBean
                            fragment.adapter?.let { adapter ->
                                if (data.current == 1) {
                                    // noMatchingSeller equal to 1 takes priority over any records
                                    // and shows noMatchingView instead.
                                    if (data.noMatchingSeller == 1) {
                                        adapter.data.clear()
                                        adapter.setEmptyView(fragment.noMatchingView)
                                        adapter.notifyDataSetChanged()
                                    } else {
                                        if (data.records.isNullOrEmpty()) {
                                            // If recommendHeader is null, an empty first page
                                            // leaves the previous rows in place.
                                            fragment.recommendHeader?.let { noMatchingRecommend ->
                                                adapter.data.clear()
                                                adapter.setEmptyView(noMatchingRecommend)
                                                adapter.notifyDataSetChanged()
                                            }
                                        } else {
                                            adapter.setNewData(data.records)
                                        }
                                    }
                                } else {
                                    data.records?.let { records ->
                                        adapter.addData(records)
                                    }
                                }
                                // For example, current 2 of pages 3 keeps load-more enabled, while
                                // current 3 of 3, or any higher value, ends it.
                                if (data.current >= data.pages) {
                                    adapter.loadMoreEnd()
                                } else {
                                    adapter.loadMoreComplete()
                                }
                            } ?: return
                        } ?: return
                    }
                } else {
                    return
                }
            }

            1 -> {
                val result = it as ApiResult<*>
                val response = result.data as BaseResponseBean<*>?
                if (response != null && response.success == true) {
                    // productCount is a string, and a missing bean counts as "0" for the threshold
                    // test below.
                    val addToCartBean = response.data as SingleAddToCartBean?
                    val num = addToCartBean?.productCount ?: "0"
                    // With a threshold of 0, a count of "1" posts the animation event. The stored
                    // coordinates are then cleared so a later add cannot replay a stale start
                    // point.
                    if (num.toInt() > fragment.addCartThreshold) {
                        org.greenrobot.eventbus.EventBus.getDefault()
                            .post(ShowAddCartAnimOnActivityEvent(fragment.cartAnimX, fragment.cartAnimY))
                        fragment.cartAnimX = null
                        fragment.cartAnimY = null
                    }
                    // clickedPosition must still point at the tapped row, because the new count is
                    // written to whichever record sits at that index.
                    fragment.adapter?.let { adapter ->
                        (adapter.data?.get(fragment.clickedPosition) as CartYouMayLikeBean.Record?)?.let { goods ->
                            goods.productCartCount = addToCartBean?.productCount
                        }
                    }
                    fragment.adapter?.notifyItemChanged(fragment.clickedPosition)
                    // These events let listeners elsewhere refresh the cart and this SKU's count.
                    org.greenrobot.eventbus.EventBus.getDefault().post(CartRefreshEvent(0))
                    val cartInfo =
                        SingleAddToCartBean(addToCartBean?.productCount, addToCartBean?.productSkuId)
                    org.greenrobot.eventbus.EventBus.getDefault().post(SingleAddCartNumEvent(mutableListOf(cartInfo)))
                    val message = addToCartBean?.message
                    if (message != null) {
                        ToastUtils.showToastCenter(message)
                    }
                    // The analytics event is logged only while the fragment has a context.
                    fragment.context?.let { context ->
                        val analytics = FirebaseAnalytics.getInstance(context)
                        analytics.logEvent("fire_add_cart", null)
                    }
                }
                val msg = result.errorMsg
                // Execution reaches the toast when errorMsg is non-empty or the response reports
                // failure. For example, errorMsg null, success false and msg "Out of stock" shows
                // "Out of stock".
                if (TextUtils.isEmpty(msg) && (response == null || response.success == true)) {
                    return
                }
                val code = response?.code
                // errorMsg takes precedence over response.msg, and messages containing "401" are
                // never shown.
                val failMsg = msg ?: response?.msg
                if (failMsg != null && !failMsg.contains("401")) {
                    ToastUtils.showToastCenter(failMsg)
                }
            }

            else -> {
                val result = it as ApiResult<*>
                val response = result.data as BaseResponseBean<*>?
                if (response != null && response.success == true) {
                    // The reply's data is the wish state as an Int, stored unchanged in isWish of
                    // the record at wishPosition.
                    val count = response.data as Int?
                    fragment.adapter?.let { adapter ->
                        (adapter.data?.get(fragment.wishPosition) as CartYouMayLikeBean.Record?)?.let { item ->
                            item.isWish = count
                        }
                    }
                    fragment.adapter?.notifyItemChanged(fragment.wishPosition)
                    // Asks listeners to fetch the wishlist count again after the toggle.
                    org.greenrobot.eventbus.EventBus.getDefault().post(RequestGoodsWishNumEvent())
                }
                val msg = result.errorMsg
                // Uses the same failure rule as the add-to-cart branch above.
                if (TextUtils.isEmpty(msg) && (response == null || response.success == true)) {
                    return
                }
                val code = response?.code
                val failMsg = msg ?: response?.msg
                if (failMsg != null && !failMsg.contains("401")) {
                    ToastUtils.showToastCenter(failMsg)
                }
            }
        }
    }
}
