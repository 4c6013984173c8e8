/*
 * Observes three LiveData results for the verify-code dialog, chosen by the type given at
 * construction. Type 0 is the code check: on code 1 it records "user_has_check_sms" as true, hides
 * the keyboard and closes the dialog, otherwise it toasts an error hint. Type 1 toasts the outcome
 * of sending a code. Any other type puts the account phone number into the dialog's tips text.
 */
package app.devices

import androidx.lifecycle.Observer
import com.egatee.store.R
import com.transsion.shopnc.base.mvvm.ApiResult
import com.transsion.shopnc.env.retrofitnet.BaseResponseBean
import com.transsion.shopnc.member.account.devices.VerifyCodeDialogFragment
import com.transsion.shopnc.member.account.login.UserAccountPhoneBean
import com.transsion.shopnc.utils.KeyboardUtils
import com.transsion.shopnc.utils.SpUtils
import com.transsion.shopnc.utils.ToastUtils

class VerifyCodeObserver(private val dialog: VerifyCodeDialogFragment,
                            private val type: Int
                             ) : Observer<Any?> {

    override fun onChanged(t: Any?) {
        when (type) {
            0 -> {
                val apiResult = t as ApiResult<*>
                val bean = apiResult.data as BaseResponseBean<Any?>?
                if (bean != null && bean.code == 1) {
                    SpUtils.save(true, "user_has_check_sms")
                    KeyboardUtils.hideSoftInput(dialog.context, dialog.etCode)
                    dialog.dismiss()
                } else {
                    // For msg "Wrong code" and data "Code expired" the toast shows "Code expired";
                    // with data "", null or a non-string object it shows "Wrong code".
                    var hint = bean?.msg
                    val data = bean?.data
                    // a non-empty string in data replaces the message
                    if (data == null || data is String) {
                        val text = data as String?
                        if (!text.isNullOrEmpty()) {
                            hint = text
                        }
                    }
                    ToastUtils.showToastBottom(hint)
                }
            }

            1 -> {
                // As in type 0, a null emitted value makes this cast throw.
                val apiResult = t as ApiResult<*>
                val bean = apiResult.data as BaseResponseBean<Any?>?
                if (bean != null && bean.code == 1) {
                    // The safe call yields null when the dialog has no context instead of
                    // throwing.
                    ToastUtils.showToastBottom(dialog.getContext()?.getString(R.string.success))
                } else {
                    ToastUtils.showToastBottom(bean?.msg)
                }
            }

            else -> {
                // Unlike the other branches, this one accepts a null value and then does nothing.
                val apiResult = t as ApiResult<*>?
                if (apiResult != null) {
                    val bean = apiResult.data as BaseResponseBean<UserAccountPhoneBean>?
                    if (bean != null && bean.code == 1) {
                        // A null or empty phone leaves the tips text as it was.
                        bean.data?.accountPhone?.let { phone ->
                            if (phone.isNotEmpty()) {
                                // The phone is substituted into the devices_verify_code_tips
                                // format string.
                                dialog.tvTips.text = dialog.getString(R.string.devices_verify_code_tips, phone)
                            }
                        }
                    } else {
                        ToastUtils.showToastBottom(bean?.msg)
                    }
                }
            }
        }
    }
}
