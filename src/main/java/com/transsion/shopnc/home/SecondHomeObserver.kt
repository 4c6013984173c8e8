/*
 * Reacts to LiveData results for SecondHomeFragment, with the action code choosing among four
 * cases: loading a home page, rendering page data read as JSON, a plain add-to-cart, and a single
 * add-to-cart that updates a count in one of the fragment's lists. Every value is cast to
 * ApiResult, and its data is cast to BaseResponseBean without checking the generic type. The
 * fragment holds the views, adapters, add-cart source and row positions that this code reads, so
 * it must set them before the request whose result arrives here. Cart changes are posted on
 * EventBus so that other screens can refresh their counts.
 */
package com.transsion.shopnc.home

import android.text.TextUtils
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.transsion.shopnc.R
import com.transsion.shopnc.base.mvvm.ApiResult
import com.transsion.shopnc.cart.CartYouMayLikeBean
import com.transsion.shopnc.cart.SingleAddToCartBean
import com.transsion.shopnc.env.retrofitnet.BaseResponseBean
import com.transsion.shopnc.utils.ToastUtils
import org.json.JSONObject
import org.greenrobot.eventbus.EventBus
import events.CartRefreshEvent

class SecondHomeObserver : Observer<Any?> {

    val action: Int

    val fragment: SecondHomeFragment

    val activity: FragmentActivity

    /**
     * Sets action 3, which falls to the else branch; the argument order differs from the
     * three-argument constructor.
     */
    constructor(activity: FragmentActivity, fragment: SecondHomeFragment) {
        action = 3
        this.fragment = fragment
        this.activity = activity
    }

    constructor(fragment: SecondHomeFragment, activity: FragmentActivity, action: Int) {
        this.action = action
        this.fragment = fragment
        this.activity = activity
    }

    /**
     * requireView, used by action 0, throws IllegalStateException if the result arrives after the
     * fragment's view is destroyed.
     */
    override fun onChanged(t: Any?) {
        when (action) {
            0 -> {
                (t as ApiResult<*>).apply {
                    // isLoading tells which gesture started the request, so the matching
                    // pull-to-refresh or load-more spinner is stopped.
                    if (isLoading) {
                        // The spinner is stopped before the data is checked, so it ends even when
                        // the response is null.
                        fragment.requireView()
                            .findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishRefresh()
                    } else {
                        fragment.requireView()
                            .findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishLoadMore()
                    }
                    (data as BaseResponseBean<HomeDataBean>?)?.let { itData ->
                        itData.data?.let { itTmp ->
                            fragment.requireView().findViewById<TextView>(R.id.tvTitle).text =
                                itTmp.pageName
                            // The title and the page's publishData are applied only when the
                            // response carries data.
                            fragment.renderPage(activity, itTmp.publishData)
                        }
                    }

                }
            }
            1 -> {
                (t as ApiResult<*>).apply {
                    (data as BaseResponseBean<*>?)?.let { itData ->
                        val gJson = Gson().toJson(itData)
                        // The response is serialized with Gson and parsed again so its fields can
                        // be read by name. Gson leaves out null fields by default, so getBoolean
                        // or getString throws JSONException when success or msg is null.
                        val jObject = JSONObject(gJson)
                        if (jObject.getBoolean("success")) {
                            val jObj = jObject.get("data")
                            // Only an object payload is rendered; an array or any other non-object
                            // value is ignored.
                            if (jObj is JSONObject) {
                                fragment.renderPage(activity, jObj.toString())
                            }
                        } else {
                            ToastUtils.show(jObject.getString("msg"))
                        }
                    }
                }

            }
            2 -> {
                (t as ApiResult<*>).apply {
                    (data as BaseResponseBean<*>?)?.let {
                        // Action 2 shows msg, refreshes the cart and logs the analytics event for
                        // any non-null response, whatever its success flag.
                        ToastUtils.show(it.msg)
                        EventBus.getDefault().post(CartRefreshEvent(0))
                        FirebaseAnalytics.getInstance(activity)
                            .logEvent("fire_add_cart", null)
                    }
                }
            }
            else -> {
                (t as ApiResult<*>).run {
                    (data as BaseResponseBean<SingleAddToCartBean>?)?.takeIf { it.success == true }?.let { itResponse ->
                        val message: String? = itResponse.data?.message
                        // The message is shown only when it is non-empty; the cart updates below
                        // run either way.
                        if (!message.isNullOrEmpty()) {
                            ToastUtils.show(itResponse.data?.message)
                        }
                        fragment.flushAddCartAnim()
                        // addCartSource picks the list to update. Source 0 writes the new count
                        // into goodsVerticalAdapter at addCartPositionFlash, 1 into
                        // flashSaleVerticalAdapter at addCartPositionProduct, and 2 into
                        // productListAdapter at addCartPositionRecommend. A negative position
                        // skips the update, and an unlisted source updates nothing.
                        when (fragment.addCartSource) {
                            0 -> {
                                if (fragment.addCartPositionFlash >= 0) {
                                    (fragment.goodsVerticalAdapter?.data?.get(fragment.addCartPositionFlash) as HomeGoodsData?)?.productCartCount =
                                        itResponse.data?.productCount
                                    fragment.goodsVerticalAdapter?.notifyItemChanged(fragment.addCartPositionFlash)
                                }
                            }

                            1 -> {
                                if (fragment.addCartPositionProduct >= 0) {
                                    (fragment.flashSaleVerticalAdapter?.data?.get(fragment.addCartPositionProduct) as HomeFlashSaleData?)?.productCartCount =
                                        itResponse.data?.productCount
                                    fragment.flashSaleVerticalAdapter?.notifyItemChanged(
                                        fragment.addCartPositionProduct
                                    )
                                }
                            }

                            2 -> {
                                if (fragment.addCartPositionRecommend >= 0) {
                                    (fragment.productListAdapter?.data?.get(fragment.addCartPositionRecommend) as CartYouMayLikeBean.Record?)?.productCartCount =
                                        itResponse.data?.productCount

                                    fragment.productListAdapter?.notifyItemChanged(
                                        fragment.addCartPositionRecommend
                                    )
                                }
                            }
                            // Source 3 has no adapter here, so the SKU, the count and
                            // addCartPositionGoods go out as an event for whoever owns that list.
                            3 -> {
                                EventBus.getDefault().post(
                                    HomeTabSingleAddToCartEvent(
                                        itResponse.data?.productSkuId,
                                        itResponse.data?.productCount,
                                        fragment.addCartPositionGoods
                                    )
                                )
                            }
                        }

                        // Both events and the analytics log follow every successful response,
                        // whichever source was used.
                        EventBus.getDefault().post(CartRefreshEvent(0))
                        EventBus.getDefault().post(
                            SingleAddCartNumEvent(
                                arrayListOf(
                                    SingleAddToCartBean(
                                        itResponse.data?.productCount,
                                        itResponse.data?.productSkuId
                                    )
                                )
                            )
                        )
                        FirebaseAnalytics.getInstance(activity)
                            .logEvent("fire_add_cart", null)

                    }
                    // Returns when there is no error message and the response is either null or
                    // successful. Example: a null errorMsg with success false falls through, and
                    // the response msg is shown.
                    if (TextUtils.isEmpty(errorMsg) && (data == null || (data as BaseResponseBean<*>).success == true)) {
                        return
                    }
                    val error = errorMsg ?: (data as BaseResponseBean<*>?)?.msg
                    // An error containing 401 is not shown.
                    if (error != null && !error.contains("401")) {
                        ToastUtils.show(error)
                    }

                }
            }
        }
    }
}
