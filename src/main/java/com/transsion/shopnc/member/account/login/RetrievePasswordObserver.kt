/*
 * Handles LiveData results for the retrieve-password screen in one of two modes. Mode 0 processes
 * the send-code reply, but only while fragment.isCodeSent is set. A code of 1 restarts the resend
 * countdown; then the returned randomCode is stored on the fragment and in viewModel.phoneNumber,
 * the send click is reported with the WhatsApp checkbox state, and any message is shown as a
 * toast. Any other mode processes the next-step reply, but only while fragment.whatsAppChecked is
 * set. Success moves the view model to page type 4 and copies the pending fragment values into it,
 * and failure shows the server message. Outcomes are reported through ResetPasswordAthenaHelper
 * when the number field passes the a_2.u check.
 */
package com.transsion.shopnc.member.account.login

import android.widget.CheckBox
import android.widget.EditText
import androidx.lifecycle.Observer
import com.github.renvivia.impl.plugins.bmp.a_2
import com.transsion.shopnc.R
import com.transsion.shopnc.base.mvvm.ApiResult
import com.transsion.shopnc.env.retrofitnet.BaseResponseBean
import com.transsion.shopnc.utils.SpUtils
import com.transsion.shopnc.utils.ToastUtils

class RetrievePasswordObserver(val fragment: RetrievePasswordFragment, val viewModel: LoginViewModel, val mode: Int) : Observer<Any> {
    override fun onChanged(it: Any?) {
        when(mode){
            0-> {
                var resultBean=it as? ApiResult<*>
                // Replies that arrive while isCodeSent is false are ignored entirely, messages
                // included.
                if (fragment.isCodeSent) {
                    val response = (resultBean?.data as? BaseResponseBean<*>)
                    if (response != null) {
                        when (response.code) {
                            1 -> {
                                val timer = fragment.countDownTimer
                                // A restart happens only if a timer already exists. The duration 2
                                // * 60 * 1000 + 300L is 120300 ms. The saved send time is reset to
                                // 0 before a new ResendCodeTimer with mode 3 replaces the old
                                // timer.
                                if (timer != null) {
                                    fragment.countDownDuration = 2 * 60 * 1000 + 300L
                                    SpUtils.put(0L, "send_forgot_password_code_time")
                                    fragment.activity?.let {
                                        // The new timer is stored on the fragment, and the one
                                        // started below is the timer stored on the fragment.
                                        fragment.countDownTimer = ResendCodeTimer(fragment.countDownDuration, fragment, it, 3)
                                    }
                                    fragment.countDownTimer?.start()
                                }
                            }
                            else -> {}
                        }
                        val responseBean = response.data as? SendResponeBean
                        fragment.pendingPhone = responseBean?.randomCode.toString()
                        // The non-null cast requires findCachedView to return the WhatsApp
                        // CheckBox here; its checked state is what gets reported as userType.
                        val userType = (fragment.findCachedView(R.id.cbRetrievePasswordWhatsApp) as CheckBox).isChecked
                        ResetPasswordAthenaHelper.retrievePwdSendClick(userType)
                        viewModel.phoneNumber.value = ((response.data as? SendResponeBean)?.randomCode.toString())
                        if(null != response.msg){
                            ToastUtils.showMessage(response.msg!!)
                        }
                    }
                }
            }

            else-> {
                var resultBean=it as? ApiResult<BaseResponseBean<*>>
                // When whatsAppChecked is false, the reply is dropped with no toast and no report.
                if (fragment.whatsAppChecked) {
                    if (resultBean?.data != null) {
                        // A null success flag skips both branches, so nothing is shown or reported
                        // from data for that reply.
                        resultBean?.data?.success?.also {
                            if (it) {
                                viewModel.pageType.value = (4)
                                // pendingSmsCode is copied into countryId and pendingEmail into
                                // password, each defaulting to an empty string when null.
                                viewModel.countryId.value = (fragment.pendingSmsCode ?: (""))
                                viewModel.password.value = (fragment.pendingEmail ?: (""))
                                if ((fragment.findCachedView(R.id.etRetrievePasswordNumber) as EditText?) != null && !a_2.u(fragment.findCachedView(R.id.etRetrievePasswordNumber) as EditText)) {
                                    ResetPasswordAthenaHelper.retrievePwdNextClick(
                                        (fragment.findCachedView(R.id.etRetrievePasswordNumber) as EditText).text.toString(), "Success"
                                    )
                                }
                            } else {
                                resultBean?.data?.msg?.let { msg ->
                                    ToastUtils.showMessage(msg)
                                    if ((fragment.findCachedView(R.id.etRetrievePasswordNumber) as EditText?) != null && !a_2.u(fragment.findCachedView(R.id.etRetrievePasswordNumber) as EditText)) {
                                        ResetPasswordAthenaHelper.retrievePwdNextClick(
                                            (fragment.findCachedView(R.id.etRetrievePasswordNumber) as EditText).text.toString(), resultBean?.data?.msg!!
                                        )
                                    }
                                }
                            }
                        }
                    }
                    // errorMsg is reported as the result text whether or not data was present,
                    // provided the same number-field check passes.
                    resultBean?.errorMsg?.let { message ->
                        if ((fragment.findCachedView(R.id.etRetrievePasswordNumber) as EditText?) != null && !a_2.u(fragment.findCachedView(R.id.etRetrievePasswordNumber) as EditText)) {
                            ResetPasswordAthenaHelper.retrievePwdNextClick(
                                (fragment.findCachedView(R.id.etRetrievePasswordNumber) as EditText).text.toString(), message
                            )
                        }
                    }
                }
            }
        }
    }
}
