package com.transsion.shopnc.address

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.transsion.shopnc.base.mvvm.BaseViewModel
import app.api.ApiClient
import app.address.callbacks.RequestExecutor

/**
 * Holds the LiveData the fragment observes. Each load method sends its response into the matching
 * LiveData through the repository.
 */
class AddressListViewModel(application: Application) : BaseViewModel(application) {

    @JvmField
    val singleAddressLiveData = MutableLiveData<Address>()
    @JvmField
    val sellerAddressLiveData = MutableLiveData<ArrayList<SellerAddressListResp>>()
    /**
     * Requests run on the scope from getRequestScope(). The 0 is passed as given.
     */
    @JvmField
    val repository = RequestExecutor(getRequestScope(), 0)
    @JvmField
    val buyerAddressLiveData = MutableLiveData<ArrayList<Address>>()
    @JvmField
    val resultLiveData = MutableLiveData<Any>()
    @JvmField
    val statusLiveData = MutableLiveData<Any>()

    fun loadBuyerAddress(buyerId: Long) {
        repository.execute(ApiClient.getService().getBuyerAddressConfig(buyerId), buyerAddressLiveData)
    }

    fun loadSellerAddressList(req: SellerAddressReq) {
        repository.execute(ApiClient.getService().listSellerAddresses(req), sellerAddressLiveData)
    }

    fun loadAddressById(receiveAddressId: String) {
        repository.execute(ApiClient.getService().getAddressById(receiveAddressId), singleAddressLiveData)
    }
}
