/*
 * Loads pages of after-sales requests for the list fragment. loadAfterSalesList fills allListData,
 * while loadStatusList fills statusListData with a status-filtered list. Both methods share one
 * pageNo counter and hand the service call, together with its target LiveData, to listRequest.
 */
package com.transsion.shopnc.aftersale.list

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.api.ApiClient
import com.transsion.shopnc.base.mvvm.ApiResult
import com.transsion.shopnc.base.mvvm.BaseViewModel
import app.aftersale.listener.LiveDataOwner

class AfterSalesListViewModel(application: Application):BaseViewModel(application) {
    val listRequest = LiveDataOwner(getRequestScope(), 2)
    /**
     * Shared by both load methods, so each one's refresh or advance moves the same counter.
     */
    var pageNo = 1
    val allListData = MutableLiveData<ApiResult<*>>()
    val statusListData= MutableLiveData<ApiResult<*>>()

    fun loadAfterSalesList(){
        val data = allListData.value
        // The first load keeps pageNo; afterwards a previous result with isLoading set resets it to 1,
        // otherwise it advances, e.g. 1, 2, 3.
        if (data != null) {
            pageNo = if (data.isLoading){
                1
            } else {
                pageNo+1
            }
        }
        // Requests pageNo with 10 rows per page and an empty third field for the unfiltered list.
        val actualData = AfterSaleListRequestBody(pageNo,10,"")
        listRequest.execute(ApiClient.getService().pageAvailableAfterSaleOrders(actualData),allListData)
    }

    fun loadStatusList(status:String){
        val data = statusListData.value
        if (data != null) {
            pageNo = if (data.isLoading){
                1
            } else {
                pageNo+1
            }
        }
        // "process" is sent as "1" and every other value as "2", so "record" becomes "2".
        val actualData = AfterSaleListRequestBody(pageNo,10,if(status=="process") "1" else "2")
        listRequest.execute(ApiClient.getService().pageAfterSaleStatus(actualData),statusListData)
    }
}
