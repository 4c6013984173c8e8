/*
 * Exposes a LiveData for results and a RequestExecutor bound to this ViewModel's request scope.
 */
package com.transsion.shopnc.cashback

import android.app.Application

import androidx.lifecycle.MutableLiveData

import app.address.callbacks.RequestExecutor
import com.transsion.shopnc.base.mvvm.BaseViewModel

class CashbackViewModel(application: Application) : BaseViewModel(application) {
    val resultLiveData: MutableLiveData<Any> = MutableLiveData<Any>()
    val repository: RequestExecutor = RequestExecutor(getRequestScope(), 2)
}
