/*
 * View model for MVVMSampleActivity. It holds a LiveDataOwner on the base request scope, a
 * resultData LiveData that the activity shows as toasts, and two StringLiveData fields for text
 * values.
 */
package com.transsion.shopnc.base.mvvm.sample

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.transsion.shopnc.base.mvvm.ApiResult
import com.transsion.shopnc.base.mvvm.BaseViewModel
import com.transsion.shopnc.base.mvvm.livedata.StringLiveData
import app.aftersale.listener.LiveDataOwner

class MVVMSampleViewModel(application: Application) : BaseViewModel(application) {

	val dataSource: LiveDataOwner = LiveDataOwner(getRequestScope(), 6)

	val resultData: MutableLiveData<ApiResult<*>> = MutableLiveData<ApiResult<*>>()

	/**
	 * MVVMSampleActivity observes this field and logs each value it receives.
	 */
	val titleLiveData: StringLiveData = StringLiveData("")

	val textLiveData: StringLiveData = StringLiveData("")
}
