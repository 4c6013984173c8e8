/*
 * Holds the request executor and the four LiveData slots the activity observes; each
 * repository.execute call posts its response into the slot passed with it. loadInvoices runs on
 * start and after each successful add or delete.
 */
package com.transsion.shopnc.order.confirm

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.api.ApiClient
import com.transsion.shopnc.base.mvvm.BaseViewModel
import app.address.callbacks.RequestExecutor

class InvoiceManagerVm(application: Application) : BaseViewModel(application) {
    val repository = RequestExecutor(getApplication(), 6)

    val invoices = MutableLiveData<Any?>()
    val contentTypes = MutableLiveData<Any?>()
    val addResult = MutableLiveData<Any?>()
    val deleteResult = MutableLiveData<Any?>()


    fun loadInvoices() {
        repository.execute(ApiClient.getService().listUserInvoices(), invoices)
    }
}
