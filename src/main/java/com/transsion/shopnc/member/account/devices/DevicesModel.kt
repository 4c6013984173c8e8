package com.transsion.shopnc.member.account.devices

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.aftersale.listener.LiveDataOwner
import com.transsion.shopnc.base.mvvm.BaseViewModel

/**
 * One LiveData per result. VerifyCodeDialogFragment observes the send, SMS and account phone
 * streams.
 */
class DevicesModel(application: Application) : BaseViewModel(application){
    /**
     * The fragment issues its account phone request through this owner, tied to getRequestScope().
     */
    val repository = LiveDataOwner(getRequestScope(), 13)
    val accountPhoneLiveData = MutableLiveData<Any>()
    val smsCodeLiveData = MutableLiveData<Any>()
    val sendCodeLiveData = MutableLiveData<Any>()
    val verifyLiveData = MutableLiveData<Any>()
    val errorLiveData = MutableLiveData<Any>()
}
