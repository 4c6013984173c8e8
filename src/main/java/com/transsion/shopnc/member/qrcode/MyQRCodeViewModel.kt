/*
 * Holds a request helper on the view model's request scope and the LiveData that carries the QR
 * code result.
 */
package com.transsion.shopnc.member.qrcode

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.aftersale.listener.LiveDataOwner
import com.transsion.shopnc.base.mvvm.BaseViewModel

class MyQRCodeViewModel(application: Application) : BaseViewModel(application) {
  val qrCodeRequest = LiveDataOwner(getRequestScope(),
    15)

  val qrCodeResult = MutableLiveData<Any>()
}
