/*
 * Holds the repository that runs the after-sales prepare request and the LiveData it posts into,
 * which the activity observes.
 */
package com.transsion.shopnc.aftersale.select

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.transsion.shopnc.base.mvvm.BaseViewModel
import app.aftersale.listener.LiveDataOwner

class SelectAfterSalesTypeModel(application: Application) :
    BaseViewModel(application) {
    val repository: LiveDataOwner = LiveDataOwner(getApplication(), 4)
    val resultLiveData = MutableLiveData<Any>()
}
