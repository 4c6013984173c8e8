/*
 * View model that holds a RequestExecutor and a LiveData. The RequestExecutor is built from the
 * application and 4. The LiveData accepts any value, so observers must cast what they receive.
 */
package com.transsion.shopnc.home

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.transsion.shopnc.base.mvvm.BaseViewModel
import app.address.callbacks.RequestExecutor

class NewCouponVm(application: Application) : BaseViewModel(application) {
    val couponHelper = RequestExecutor(getApplication(), 4)

    val couponLiveData = MutableLiveData<Any>()
}
