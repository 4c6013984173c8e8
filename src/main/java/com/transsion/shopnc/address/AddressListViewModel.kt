/*
 * Keeps one LiveData per address request and fills each one through a shared RequestExecutor. Each
 * method builds a call from ApiClient's service and passes it, together with its target LiveData,
 * to repository.execute. Callers therefore observe the matching LiveData instead of getting a
 * return value; AddressListFragment observes the single, seller and buyer ones.
 */
package com.transsion.shopnc.address

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.transsion.shopnc.base.mvvm.ApiResult
import com.transsion.shopnc.base.mvvm.BaseViewModel
import app.api.ApiClient
import app.address.callbacks.RequestExecutor

class AddressListViewModel(application: Application) : BaseViewModel(application) {

    @JvmField
    val singleAddressLiveData = MutableLiveData<ApiResult<*>>()
    @JvmField
    val sellerAddressLiveData = MutableLiveData<ApiResult<*>>()
    @JvmField
    val repository = RequestExecutor(getRequestScope(), 0)
    @JvmField
    val buyerAddressLiveData = MutableLiveData<ApiResult<*>>()
    @JvmField
    val resultLiveData = MutableLiveData<ApiResult<*>>()
    @JvmField
    val statusLiveData = MutableLiveData<ApiResult<*>>()

    fun loadBuyerAddress(buyerId: Long) {
        repository.execute(ApiClient.getService().getBuyerAddressConfig(buyerId), buyerAddressLiveData)
    }

    fun loadSellerAddressList(req: SellerAddressReq) {
        repository.execute(ApiClient.getService().listSellerAddresses(req), sellerAddressLiveData)
    }

    fun addSellerAddress(address: Address) {
        repository.execute(ApiClient.getService().saveAddress(address), resultLiveData)
    }

    fun updateSellerAddress(address: Address) {
        repository.execute(ApiClient.getService().updateAddress(address), statusLiveData)
    }

    /**
     * Sends changeCurrentAddress for the given id; the fragment calls this when an address is to
     * become current.
     */
    fun loadAddressById(receiveAddressId: String) {
        repository.execute(ApiClient.getService().changeCurrentAddress(receiveAddressId), singleAddressLiveData)
    }
}
