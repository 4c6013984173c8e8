/*
 * Handles emitted values in one Observer class, with a caseId fixed at construction choosing the
 * handling. Config responses copy feature flags into AppConfig, and a true Boolean clears the
 * pending deep link. A String-bodied result goes to LoginNavigator with a ResultCallback, and the
 * fallback case shows a centred toast for failures. Each branch casts the untyped value to the
 * shape its source is expected to emit, so pairing the observer with the wrong LiveData throws.
 */
package com.transsion.shopnc.activity

import android.text.TextUtils
import android.view.Gravity
import android.widget.Toast
import androidx.lifecycle.Observer
import com.transsion.shopnc.base.mvvm.ApiResult
import com.transsion.shopnc.env.ResultCallback
import com.transsion.shopnc.env.ShopApplicationLike
import com.transsion.shopnc.env.retrofitnet.BaseResponseBean
import com.transsion.shopnc.member.account.login.ConfigBean
import config.AppConfig
import app.util2.LoginNavigator
import state.IntentState

class MainObserver(private val caseId: Int) :
    Observer<Any?>{

    override fun onChanged(t: Any?) {

        when(caseId){
            0->{
                 t as ApiResult<BaseResponseBean<ConfigBean>>

                            val data = t.data
                            // Flags change only on a successful response, and a missing field
                            // falls back to false. For example, a null purchaseIncentive sets
                            // AppConfig.purchaseIncentive to false rather than keeping its old
                            // value.
                            if (data?.success == true) {
                                val config = data.data
                                config?.isShowCalculator
                                AppConfig.purchaseIncentive =
                                    config?.purchaseIncentive ?: false
                                AppConfig.accessoryIncentive =
                                    config?.accessoryIncentive ?: false
                                AppConfig.showIMMessageNav =
                                    config?.showIMMessageNav ?: false
                                AppConfig.enableFbLogin =
                                    config?.enableFbLoginSwitch ?: false
                                AppConfig.enableGoogleLogin =
                                    config?.enableGoogleLoginSwitch ?: false
                            }
                        }

            1->{
                 t as String
                        }

            2->{
                val result = t as Boolean
                            // Only true clears the stored link; false leaves
                            // IntentState.pendingDeepLink untouched.
                            if (result){
                                IntentState.pendingDeepLink =""
                            }
                        }

            3->{
                 t as ApiResult<BaseResponseBean<ConfigBean>>
                            // Unlike case 0, only the two incentive flags are refreshed here, so
                            // the IM and login-switch flags keep whatever values they already had.
                            if(t.data?.success == true){
                                t.data?.data?.let {
                                    AppConfig.purchaseIncentive = it.purchaseIncentive ?: false
                                    AppConfig.accessoryIncentive = it.accessoryIncentive ?: false
                                }

                            }
                        }

            4->{
                 t as ApiResult<BaseResponseBean<String>>

                            LoginNavigator.handleResponseWithToast(t, ResultCallback(2))

                        }


            else->{
                 t as ApiResult<BaseResponseBean<Any?>?>
                            if (t.data?.success == true) {
                                t.data?.data
                            }
                        // A toast appears when the transport reported an error message, or when a
                        // body arrived whose success is not true. A null body with no error
                        // message shows nothing. The text prefers errorMsg over the server's msg.
                        if (!TextUtils.isEmpty(t.errorMsg)
                            || (t.data != null && t.data?.success != true)
                        ) {
                            val errorCode = t.data?.code
                            val msg = t.errorMsg ?: t.data?.msg
                            val toast =
                                Toast.makeText(ShopApplicationLike.instance, msg, Toast.LENGTH_SHORT)
                            toast.setGravity(Gravity.CENTER, 0, 0)
                            toast.show()
                        }
                    }
        }
    }
}
