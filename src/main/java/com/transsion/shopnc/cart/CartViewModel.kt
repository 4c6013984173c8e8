/*
 * Runs the cart's network requests through one RequestExecutor, and each request posts its result
 * to its own LiveData. Observers can therefore tell loading, deleting, checking and
 * recommendations apart. Each method builds its request body and hands the service call to the
 * executor, and none returns a result directly. Two helpers walk the list rows to send browse
 * tracking for cart SKUs and for recommendations.
 */
package com.transsion.shopnc.cart

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.api.ApiClient
import com.transsion.shopnc.base.mvvm.ApiResult
import com.transsion.shopnc.base.mvvm.BaseViewModel
import app.address.callbacks.RequestExecutor
import tracking.AthenaTracker

class CartViewModel(application: Application) : BaseViewModel(application) {
    val requestExecutor = RequestExecutor(getRequestScope(), 1)
    val cartLiveData = MutableLiveData<ApiResult<*>>()
    val youMayLikeLiveData = MutableLiveData<ApiResult<*>>()
    val checkedLiveData = MutableLiveData<ApiResult<*>>()
    val deleteLiveData = MutableLiveData<ApiResult<*>>()
    var cartItems: List<ShopCartItem?>? = null
    var selectedCartIds: ArrayList<CartItemTyped>? = null
    val extraLiveData = MutableLiveData<ApiResult<*>>()

    fun loadCartList() {
        requestExecutor.execute(ApiClient.getService().getCartList(), cartLiveData)
    }

    /**
     * Only ids are set on the body here, while updateCheckedStatus fills the same body type and
     * also sets checkedStatus.
     */
    fun deleteCartItems(cartIdList: ArrayList<String>) {
        val requestBody: CartCheckedRequestBody =
            CartCheckedRequestBody().apply {
                ids = cartIdList
            }
        requestExecutor.execute(ApiClient.getService().deleteCartItems(requestBody), deleteLiveData)
    }

    fun updateCheckedStatus(cartIdList: ArrayList<String>, checked: Boolean) {
        val requestBody: CartCheckedRequestBody =
            CartCheckedRequestBody().apply {
                checkedStatus = checked
                ids = cartIdList
            }
        requestExecutor.execute(ApiClient.getService().updateCheckedStatus(requestBody), checkedLiveData)
    }

    /**
     * Browse tracking of the cart SKU rows the adapter holds, by their list position.
     */
    fun vpmLogVartBrowse(adapter: CartListAdapter) {
        // The index sent is the row's position in the whole adapter list, with shop titles and
        // other rows counted. For a list of a shop title followed by one SKU, the SKU reports 1.
        // Rows are tracked again on every call.
        for (i in adapter.cartList.indices) {
            val item = adapter.cartList[i] as? CartSkuGroupItem ?: continue
            val sku = item.cartSKU
            CartAthenaHelper.skuBrowse(sku.productSkuId, sku.productCount, i, CartAthenaHelper.getPromotionTag(sku), "valid goods")
        }
    }

    /**
     * Browse tracking of the recommendation rows in the list, each spu once.
     */
    fun logVartGoodsItemBrower(list: List<Any>) {
        for (i in list.indices) {
            val record = (list[i] as? CartYouMayLikeItem)?.cartYouMayLikeItem ?: continue
            // The flag lives on the record, so each record is tracked once no matter how often
            // this runs. A null promotion label is sent as an empty string.
            if (record.isExpose) continue
            record.isExpose = true
            AthenaTracker.track(
                "cart",
                "CartymlBrowse",
                CartAthenaHelper.youMayLikeSpuBrowse(record.spuId, record.productName, i, record.promotionLabel ?: "")
            )
        }
    }

    companion object {
        /**
         * JvmStatic and JvmOverloads let Java call this as a static method with only the model,
         * which requests page 1 with 20 items.
         */
        @JvmStatic
        @JvmOverloads
        fun loadYouMayLike(model: CartViewModel, pageIndex: Int = 1, pageSize: Int = 20) {
            val requestBody: CartYouMayLikeRequestBody =
                CartYouMayLikeRequestBody()
                    .apply {
                        this.pageIndex = pageIndex
                        this.pageSize = pageSize
                    }

            model.requestExecutor.execute(
                ApiClient.getService().listRecommendSearch(requestBody),
                model.youMayLikeLiveData
            )
        }
    }
}
