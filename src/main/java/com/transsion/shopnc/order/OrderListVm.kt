/*
 * Holds the order screen's request results, one LiveData per request kind, and the cached order
 * list. Each method issues one ApiClient call through the shared repository, which delivers the
 * result into the named LiveData for the fragment's observers.
 */
package com.transsion.shopnc.order

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.api.ApiClient
import com.transsion.shopnc.base.mvvm.ApiResult
import com.transsion.shopnc.base.mvvm.BaseViewModel
import app.address.callbacks.RequestExecutor
import kotlin.LazyThreadSafetyMode

class OrderListVm(application: Application) : BaseViewModel(application) {

    /**
     * Created without synchronization on first access. The fragment observes it with its view
     * lifecycle and also passes it to loadOrders.
     */
    val orderListLiveData by lazy(LazyThreadSafetyMode.NONE) { MutableLiveData<ApiResult<*>>() }
    /**
     * Kept across view recreation; the fragment reads it in onViewCreated to restore the list.
     */
    val orderList by lazy(LazyThreadSafetyMode.NONE) { arrayListOf<OrderItemBean>() }
    val orderDetailLiveData = MutableLiveData<ApiResult<*>>()
    val cancelReasonLiveData = MutableLiveData<ApiResult<*>>()
    val cancelOrderLiveData = MutableLiveData<ApiResult<*>>()
    val receiveLiveData = MutableLiveData<ApiResult<*>>()
    val deleteLiveData = MutableLiveData<ApiResult<*>>()
    val pendingLiveData = MutableLiveData<ApiResult<*>>()
    val repository = RequestExecutor(getRequestScope(), 5)
    /**
     * Starts true so the fragment's first onResume loads page 1.
     */
    var needsReload: Boolean = true

    fun confirmReceipt(orderId: String) {
        repository.execute(ApiClient.getService().getPurchasedChildOrder(orderId), receiveLiveData)
    }

    fun loadOrderDetail(orderId: String) {
        repository.execute(ApiClient.getService().getOrderDetail(orderId), orderDetailLiveData)
    }

    fun loadCancelReasons() {
        repository.execute(ApiClient.getService().getOrderCancelReasons(), cancelReasonLiveData)
    }

    /**
     * The payment page of the order with this number, delivered to pendingLiveData.
     */
    fun loadPayDetail(orderNumber: String?) {
        repository.execute(ApiClient.getService().rePay(orderNumber), pendingLiveData)
    }

    fun deleteOrder(orderId: String) {
        // Sends a goPayChildOrder request and posts its result to deleteLiveData.
        repository.execute(ApiClient.getService().goPayChildOrder(orderId), deleteLiveData)
    }

    fun cancelOrder(orderId: String, orderCancelReason: CancelReasonBean) {
        repository.execute(
            ApiClient.getService().cancelChildOrder(
                orderId,
                orderCancelReason.key,
                orderCancelReason.value
            ),
            cancelOrderLiveData
        )
    }


    /**
     * Shares cancelOrderLiveData with cancelOrder, so a single observer handles both results.
     */
    fun confirmOrder(orderId: String) {
        repository.execute(
            ApiClient.getService().signChildOrder(orderId),
            cancelOrderLiveData
        )
    }
}
