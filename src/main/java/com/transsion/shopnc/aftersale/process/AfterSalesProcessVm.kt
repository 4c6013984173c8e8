/*
 * ViewModel for the process screen; it loads no data and only holds two LiveData fields of type
 * LoadingDialog.
 */
package com.transsion.shopnc.aftersale.process

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.transsion.shopnc.base.mvvm.BaseViewModel
import app.databinding.LoadingDialog

class AfterSalesProcessVm(application: Application) : BaseViewModel(application) {
    val loading: MutableLiveData<LoadingDialog> = MutableLiveData()
    val loadingLiveData = MutableLiveData<LoadingDialog>()
}
