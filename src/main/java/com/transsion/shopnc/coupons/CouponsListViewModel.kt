package com.transsion.shopnc.coupons

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.api.ApiClient
import com.transsion.shopnc.base.mvvm.ApiResult
import com.transsion.shopnc.base.mvvm.BaseViewModel
import com.transsion.shopnc.coupons.bean.CouponsListRequestBody
import app.aftersale.listener.LiveDataOwner

class CouponsListViewModel(application: Application) : BaseViewModel(application) {

    private val requester = LiveDataOwner(getRequestScope(), 7)

    val resultLiveData: MutableLiveData<ApiResult<*>> = MutableLiveData()

    var currentPage = 1

    fun loadCoupons(couponType: Int) {
        // Restart from the first page on refresh, ask for a page that failed again, otherwise
        // request the next one
        resultLiveData.value?.apply {
            // Before the first result nothing runs here, so the first request asks for page 1.
            if (isLoading) currentPage = 1 else if (errorMsg == null) currentPage++
        }
        // Each request asks for 10 coupons of couponType on currentPage.
        requester.execute(ApiClient.getService().getCouponsByUser(CouponsListRequestBody(couponType, currentPage, 10)), resultLiveData)
    }
}
