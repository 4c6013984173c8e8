/*
 * Holds the observable state for an after-sales application screen: one LiveDataOwner built from
 * the application with 0, plus MutableLiveData holders that stay empty until something posts to
 * them.
 */
package com.transsion.shopnc.aftersale.apply

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.aftersale.listener.LiveDataOwner
import com.transsion.shopnc.base.mvvm.BaseViewModel

class ApplyAfterSalesViewModel(application: Application) : BaseViewModel(application) {

    val itemAdapter = LiveDataOwner(getApplication(), 0)

    /**
     * Typed to ApplyResult, unlike the Any? holders, so observers can read refundNo and id
     * directly.
     */
    val applyResultLiveData = MutableLiveData<ApplyResult>()

    val orderItemsLiveData = MutableLiveData<Any?>()

    val submitStateLiveData = MutableLiveData<String>()

    val refundDetailLiveData = MutableLiveData<Any?>()

    val refundAddressLiveData = MutableLiveData<Any?>()

    val orderLiveData = MutableLiveData<Any?>()

}
