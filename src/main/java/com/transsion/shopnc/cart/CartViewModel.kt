package com.transsion.shopnc.cart

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.api.ApiClient
import com.transsion.shopnc.base.mvvm.BaseViewModel
import app.address.callbacks.RequestExecutor

class CartViewModel(application: Application) : BaseViewModel(application) {
    /**
     * All cart requests go through this one executor, and each response is posted to the LiveData
     * passed with it.
     */
    val requestExecutor = RequestExecutor(getRequestScope(), 1)
    val cartLiveData = MutableLiveData<CartDataS?>()
    val youMayLikeLiveData = MutableLiveData<YouMayLikeItem?>()
    val checkedLiveData = MutableLiveData<BaseResponse?>()
    val deleteLiveData = MutableLiveData<BaseResponse?>()
    var cartItems: List<CartSecondItem?>? = null
    var selectedCartIds: ArrayList<String?>? = null
    val extraLiveData = MutableLiveData<CartExtraInfo?>()

    fun loadCartList() {
        requestExecutor.execute(ApiClient.getService().getCartList(), cartLiveData)
    }

    fun deleteCartItems(cartIdList: ArrayList<String>) {
        val requestBody: CartCheckedRequestBody =
            CartCheckedRequestBody().apply {
                setIds(cartIdList)
            }
        requestExecutor.execute(ApiClient.getService().deleteCartItems(requestBody), deleteLiveData)
    }

    /**
     * The same request body is used for select and deselect; checked decides which one the ids
     * get.
     */
    fun updateCheckedStatus(cartIdList: ArrayList<String>, checked: Boolean) {
        val requestBody: CartCheckedRequestBody =
            CartCheckedRequestBody().apply {
                setCheckedStatus(checked)
                setIds(cartIdList)
            }
        requestExecutor.execute(ApiClient.getService().updateCheckedStatus(requestBody), checkedLiveData)
    }

    companion object {
        /**
         * JvmStatic and JvmOverloads let Java callers use the defaults of page 1 and 20 items. The
         * model is passed in so results go to that instance's youMayLikeLiveData.
         */
        @JvmStatic
        @JvmOverloads
        fun loadYouMayLike(model: CartViewModel, pageIndex: Int = 1, pageSize: Int = 20) {
            val requestBody: CartYouMayLikeRequestBody =
                CartYouMayLikeRequestBody()
                    .apply {
                        setPageIndex(pageIndex)
                        setPageSize(pageSize)
                    }

            model.requestExecutor.execute(
                ApiClient.getService().listRecommendSearch(requestBody),
                model.youMayLikeLiveData
            )
        }
    }
}
