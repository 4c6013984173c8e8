/*
 * Pages through the member discount list. Each load asks the service for the current page and
 * delivers the reply into resultLiveData through pager. pageLiveData reports the page number that
 * was requested.
 */
package com.transsion.shopnc.savemoney

import android.app.Application

import androidx.lifecycle.MutableLiveData

import app.aftersale.listener.LiveDataOwner

import com.transsion.shopnc.base.mvvm.ApiResult
import com.transsion.shopnc.base.mvvm.BaseViewModel
import com.transsion.shopnc.base.mvvm.livedata.IntLiveData

import app.api.ApiClient

class SaveMoneyViewModel(application: Application) : BaseViewModel(application) {
    val stateLiveData: MutableLiveData<Any?> = MutableLiveData<Any?>()
    val pager: LiveDataOwner = LiveDataOwner(getRequestScope(), 20)
    val resultLiveData: MutableLiveData<ApiResult<*>> = MutableLiveData<ApiResult<*>>()
    var page = 1
    val pageLiveData = IntLiveData(0)

    fun loadNextPage() {
        // A result marked loading means a fresh query, so paging restarts at 1; otherwise the page
        // advances, for example from 3 to 4. Before any result exists, page keeps its value, which
        // is 1 at start.
        resultLiveData.value?.let {
            if (it.isLoading) {
                page = 1
            } else {
                page++
            }
            pageLiveData.postValue(page)
        }
        val page = page
        pager.execute(ApiClient.getService().getMemberDiscountList(page), resultLiveData)
    }

    /** Loads the first page afresh; its reply replaces the records shown. */
    fun queryFreshData() {
        resultLiveData.value?.isLoading = true
        loadNextPage()
    }
}
