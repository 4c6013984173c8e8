/*
 * Applies network results to a SecondShopInfoFragment, with type choosing the handling; every
 * branch casts the value to ApiResult, so other types throw ClassCastException. Type 0 stops the
 * refresh or load-more indicator, sets the title and builds the first modules from publishData.
 * Type 1 builds further modules from the response data at the requestType position. Type 2 and the
 * remaining branch handle add-to-cart results, posting CartRefreshEvent and logging a Firebase
 * event. The remaining branch also updates the cart count in the list that selectedListType names,
 * and toasts errors.
 */
package shop.info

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
import com.transsion.shopnc.goods.dbr.SecondShopInfoFragment
import com.transsion.shopnc.home.HomeDataBean
import com.transsion.shopnc.home.HomeFlashSaleData
import com.transsion.shopnc.home.HomeGoodsData
import com.transsion.shopnc.home.HomeTabSingleAddToCartEvent
import com.transsion.shopnc.utils.ToastUtils
import events.CartRefreshEvent
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class ShopInfoResponseObserver(
    val fragment: SecondShopInfoFragment,
    val activity: FragmentActivity,
    val type: Int
) : Observer<Any> {

    override fun onChanged(it: Any?) {
        when (type) {
            0 -> {
                val result = it as ApiResult<*>
                // isLoading on the result decides which indicator stops: true finishes
                // pull-to-refresh, and false finishes load-more.
                if (result.isLoading) {
                    (fragment.requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout) as SmartRefreshLayout).finishRefresh()
                } else {
                    (fragment.requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout) as SmartRefreshLayout).finishLoadMore()
                }
                val response = result.data as BaseResponseBean<HomeDataBean>?
                if (response != null) {
                    val homeData = response.data
                    if (homeData != null) {
                        val pageName = homeData.pageName
                        (fragment.requireView().findViewById<TextView>(R.id.tvTitle) as TextView).text = pageName ?: ""
                        val publishData = homeData.publishData
                        // requestType is reset to 0 here and is later read as the position for
                        // type 1 module results, so it stays 0 unless the fragment changes it.
                        fragment.requestType = 0
                        fragment.buildModuleAdapters(pageType = 1, position = 0, activity, data = publishData)
                    }
                }
            }

            1 -> {
                val result = it as ApiResult<*>
                val response = result.data as BaseResponseBean<*>?
                if (response != null) {
                    // The response goes through Gson into a JSONObject so its untyped data can be
                    // inspected; getBoolean("success") and getString("msg") throw JSONException
                    // when the field is absent from the JSON.
                    val json = Gson().toJson(response)
                    val jsonObject = JSONObject(json)
                    if (jsonObject.getBoolean("success")) {
                        val data = jsonObject.get("data")
                        // Only an object in data builds modules; an array, a primitive or
                        // JSONObject.NULL is ignored without a message.
                        if (data is JSONObject) {
                            val moduleData = data.toString()
                            fragment.buildModuleAdapters(
                                pageType = 2,
                                position = fragment.requestType,
                                activity,
                                data = moduleData
                            )
                        }
                    } else {
                        ToastUtils.showToastCenter(jsonObject.getString("msg"))
                    }
                }
            }

            2 -> {
                val result = it as ApiResult<*>
                val response = result.data as BaseResponseBean<*>?
                if (response != null) {
                    fragment.activity
                    // The server message is toasted whether or not the response reports success,
                    // and the cart refresh and analytics event follow in either case.
                    ToastUtils.showToastCenter(response.msg)
                    EventBus.getDefault().post(CartRefreshEvent(0))

                    // Firebase Log.
                    FirebaseAnalytics.getInstance(activity).logEvent("fire_add_cart", null)
                }
            }

            else -> {
                val result = it as ApiResult<*>
                val apiResult = result.data as BaseResponseBean<*>?
                if (apiResult?.success == true) {
                    // The data is read as SingleAddToCartBean. For selectedListType 0 to 2, the
                    // returned productCount is written into the item at the stored position and
                    // that row is redrawn. For 3, the SKU, count and selectedPosition are posted
                    // as a HomeTabSingleAddToCartEvent. Other values touch no list.
                    val response = result.data as BaseResponseBean<*>?
                    val singleCart = response?.data as SingleAddToCartBean?
                    when (fragment.selectedListType) {
                        0 -> {
                            // A negative stored position skips the list update, but the cart
                            // refresh and analytics below still run.
                            if (fragment.goodsPosition >= 0) {
                                val adapter = fragment.goodsVerticalAdapter
                                (adapter?.data?.get(fragment.goodsPosition) as HomeGoodsData?)?.productCartCount =
                                    singleCart?.productCount
                                fragment.goodsVerticalAdapter?.notifyItemChanged(fragment.goodsPosition)
                            }
                        }

                        1 -> {
                            if (fragment.flashSalePosition >= 0) {
                                val adapter = fragment.flashSaleAdapter
                                (adapter?.data?.get(fragment.flashSalePosition) as HomeFlashSaleData?)?.productCartCount =
                                    singleCart?.productCount
                                fragment.flashSaleAdapter?.notifyItemChanged(fragment.flashSalePosition)
                            }
                        }

                        2 -> {
                            if (fragment.productListPosition >= 0) {
                                val adapter = fragment.productListAdapter
                                (adapter?.data?.get(fragment.productListPosition) as CartYouMayLikeBean.Record?)?.productCartCount =
                                    singleCart?.productCount
                                fragment.productListAdapter?.notifyItemChanged(fragment.productListPosition)
                            }
                        }

                        3 -> {
                            EventBus.getDefault().post(HomeTabSingleAddToCartEvent(singleCart?.productSkuId,singleCart?.productCount,fragment.selectedPosition))
                        }
                    }
                    EventBus.getDefault().post(CartRefreshEvent(0))

                    //Firebase add cart.
                    FirebaseAnalytics.getInstance(activity).logEvent("fire_add_cart", null)
                }

                // If errorMsg is null or empty and the response is null or successful, there is
                // nothing to report and the method returns; for example, a successful add with no
                // errorMsg ends here after the updates above.
                val tag = result.errorMsg
                if (TextUtils.isEmpty(tag)) {
                    if (apiResult == null || apiResult.success == true) {
                        return
                    }
                }
                apiResult?.code
                // A null errorMsg falls back to the response's msg, so a failed response with
                // errorMsg null and msg "Out of stock" toasts "Out of stock"; a non-null errorMsg
                // is used as it stands.
                val message = if (tag == null) {
                    val failedResponse = result.data as BaseResponseBean<*>?
                    failedResponse?.msg
                } else {
                    tag
                }

                // Messages containing "401" are never toasted, and a null message shows nothing.
                if (message != null && !message.contains("401")) {
                    ToastUtils.showToastCenter(message)
                }
            }
        }
    }
}
