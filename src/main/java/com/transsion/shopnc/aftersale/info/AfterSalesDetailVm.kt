package com.transsion.shopnc.aftersale.info

import android.app.Application

import androidx.lifecycle.MutableLiveData

import app.aftersale.listener.LiveDataOwner

import com.transsion.shopnc.base.mvvm.BaseViewModel

import app.api.ApiClient

/**
 * Fetches the after-sale detail and its process steps into separate LiveData objects.
 */
class AfterSalesDetailVm(application: Application): BaseViewModel(application) {

    val repository = LiveDataOwner(getApplication(),1)

    val process = MutableLiveData<Any>()
    val detail = MutableLiveData<Any>()

    /**
     * The result is posted to detail. Observers must cast it, because both LiveData objects are
     * typed as Any.
     */
    fun loadDetail(id:String) {
        // the cancel request: both callers (the detail's and the list's cancel confirm) and both observers of detail treat it so
        repository.execute(ApiClient.getService().cancelAfterSalesApply(id) ,detail)
    }

    fun loadProcess(id: String) {
        repository.execute(ApiClient.getService().getAfterSalesApplyDetail(id) ,process)
    }

}
