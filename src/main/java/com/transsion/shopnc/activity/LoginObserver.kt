/*
 * Picks one of two login reactions by caseId. Case 0 stores a returned user key and continues
 * home. Any other case switches the view model's page type to 11 as soon as a response body
 * arrives.
 */
package com.transsion.shopnc.activity

import android.util.Log
import androidx.lifecycle.Observer
import com.transsion.shopnc.base.mvvm.ApiResult
import com.transsion.shopnc.env.retrofitnet.BaseResponseBean
import com.transsion.shopnc.member.account.login.LoginViewModel
import com.transsion.shopnc.utils.SpUtils
import app.net.UserSession

class LoginObserver(val model: LoginViewModel, private val caseId: Int) :
    Observer<Any?> {

    override fun onChanged(t: Any?) {
        when (caseId) {
            0 -> {
                // The unchecked cast throws if the emitted value is null or not an ApiResult, and
                // a null inner payload skips the whole block.
                t as ApiResult<BaseResponseBean<String?>>
                t.data?.data?.let {
                    Log.i("TAG", "onResume: $it")
                    SpUtils.save(it, "USERKEY")
                    // The key is persisted under USERKEY and also set on the in-memory session
                    // before continueToHome is called.
                    UserSession.userKey = it
                    model.continueToHome()
                }
            }

            else->{
                t as ApiResult<BaseResponseBean<String?>>
                if (t.data != null){
                    model.pageType.value = 11
                }
            }
        }
    }
}
