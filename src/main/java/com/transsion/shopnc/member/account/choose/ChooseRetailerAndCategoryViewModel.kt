/*
 * Holds the LiveData shared by the choose screens. The two bind methods pass an API call and a
 * target LiveData to liveDataOwner, which is built from the request scope. Results land in
 * storeTypeResult or categoryResult for observers to read.
 */
package com.transsion.shopnc.member.account.choose

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.api.ApiClient
import com.transsion.shopnc.base.mvvm.BaseViewModel
import app.aftersale.listener.LiveDataOwner

class ChooseRetailerAndCategoryViewModel(application: Application) : BaseViewModel(application) {

    val retailerResult = MutableLiveData<Any?>()
    val categoryResult = MutableLiveData<Any?>()
    val storeTypeResult = MutableLiveData<Any?>()
    /**
     * Written by the activity and observed by PageSwitchObserver to decide which page to show.
     */
    val jumpType = MutableLiveData<Int?>()
    val liveDataOwner = LiveDataOwner(getRequestScope(), 12)

    val cityResult = MutableLiveData<Any?>()
    val regionResult = MutableLiveData<Any?>()
    fun bindStoreType(body: BindStoreTypeRequestBody) {
        liveDataOwner.execute(ApiClient.getService().updateBuyerInfo(body), storeTypeResult)
    }
    fun bindCategory(body: BindCategoryRequestBody) {
        liveDataOwner.execute(ApiClient.getService().bindBuyer(body), categoryResult)
    }


}
