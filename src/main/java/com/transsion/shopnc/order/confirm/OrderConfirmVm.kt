/*
 * Keeps the order-confirm screen's LiveData channels and sends the checkout request. checkout
 * wraps the cart items in a CartCheckoutRequestBody and hands the confirmOrder call to the
 * RequestExecutor built in init, which delivers into checkoutLiveData. The other three LiveData
 * fields are not written here.
 */
package com.transsion.shopnc.order.confirm

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.api.ApiClient
import com.transsion.shopnc.base.mvvm.BaseViewModel
import com.transsion.shopnc.cart.CartSKU
import app.address.callbacks.RequestExecutor

class OrderConfirmVm(application: Application) : BaseViewModel(application) {
    val checkoutLiveData : MutableLiveData<Any> = MutableLiveData<Any>()
    val checkoutRequester : RequestExecutor

    val detailLiveData : MutableLiveData<Any> = MutableLiveData<Any>()
    val couponLiveData : MutableLiveData<Any> = MutableLiveData<Any>()
    val paymentLiveData : MutableLiveData<Any> = MutableLiveData<Any>()

    fun checkout(cartList: ArrayList<CartItem>) {
        val requestBody = CartCheckoutRequestBody()
        requestBody.cartList = cartList
        checkoutRequester.execute(ApiClient.getService().confirmOrder(requestBody), checkoutLiveData)
    }

    init {
        checkoutRequester = RequestExecutor(getRequestScope(), 7)
    }
}
