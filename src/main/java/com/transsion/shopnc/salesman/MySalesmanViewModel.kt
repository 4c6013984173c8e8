/*
 * Holds the paged follow-up record request: followRecords carries each result to the activity's
 * observers, and pageNum tracks which page to ask for next.
 */
package com.transsion.shopnc.salesman

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.api.ApiClient
import com.transsion.shopnc.base.mvvm.ApiResult
import com.transsion.shopnc.base.mvvm.BaseViewModel
import com.transsion.shopnc.salesman.bean.FollowRecordReq
import app.aftersale.listener.LiveDataOwner

/**
 * viewModel
 */
class MySalesmanViewModel(application: Application) : BaseViewModel(application) {
    private val requestHelper = LiveDataOwner(getRequestScope(), 19)
    val followRecords = MutableLiveData<ApiResult<*>>()
    var pageNum = 1


    fun requestFollowRecords(buyerUserId:String) {
        val liveData = followRecords
        liveData.value?.also {
            // The stored value picks the page: with no value yet it stays 1, a loading marker
            // resets it to 1, and any other value moves it on, e.g. 2 becomes 3.
            if (it.isLoading) pageNum = 1 else pageNum++
        }
        // Asks for pages of 10 records for the given buyer.
        val bean = FollowRecordReq(pageNum, 10,-1,buyerUserId)
        requestHelper.execute(ApiClient.getService().getBuyerVisitLogs(bean),liveData)
    }



}
