/*
 * Reacts to the OTP input view. When six characters are entered, it stores them on the fragment
 * and blocks submission on tab 4 until the agreement checkbox is ticked. Otherwise it sends either
 * an SMS login or an SMS-code verification through the fragment's viewModel2. The view model's
 * agreementChecked flag is checked before loading, so a true agreementChecked always selects
 * login. Shorter or null input only records a tracking event, and cancelling sets loading to true,
 * which selects verification for the next full code unless agreementChecked is true.
 */
package com.transsion.shopnc.member.account.login

import android.os.Build
import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.BounceInterpolator
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import com.egatee.store.R
import com.transsion.shopnc.R.id
import com.transsion.shopnc.widget.VerificationCodeInputView
import com.transsion.shopnc.utils.KeyboardUtils
import com.transsion.shopnc.utils.ToastUtils
import config.AppConfig
import tracking.AthenaTracker

class LoginOtpCodeListener(private val fragment: LoginOtpFragment) : VerificationCodeInputView.Listener {
    override fun onComplete(text: String?) {
        Log.i("TAG", "onComplete11111: ${text?.length}")
        // Only an exact six-character code goes further; for example, a five-character entry falls
        // to the else branch and is only tracked as a click.
        if (text != null && text.length == 6) {
            Log.i("TAG", "onComplete: ${text.length}")
            // Stored before any check, because the result observer later reuses pendingValue as
            // the smsCode when it builds a registration body.
            fragment.pendingValue = text
            // 校验协议
            if (fragment.viewModel.tabIndex.value == 4 && !fragment.requireView().findViewById<CheckBox>(id.cbLoginOtpUserAgreement).isChecked) {
                // Tab 4 with the box unticked: show a toast, bounce the agreement row, hide the
                // error text and the keyboard, then return without sending anything.
                ToastUtils.showToastBottom(fragment.getString(R.string.please_agree_user_agreement))
                val animation: Animation = AnimationUtils.loadAnimation(fragment.requireContext(), R.anim.user_agreement_set)
                animation.interpolator = BounceInterpolator()
                fragment.requireView().findViewById<LinearLayout>(id.llLoginOtpUserAgreement).startAnimation(animation)
                fragment.requireView().findViewById<TextView>(id.tvCodeError).visibility = View.INVISIBLE
                KeyboardUtils.hideSoftInput(fragment.requireContext(), fragment.requireView().findViewById<VerificationCodeInputView>(id.vcivCode))
                return
            }

            // 发起请求
            if (fragment.viewModel.agreementChecked.value==true){
                // The login body is built only when validateInput accepts the pending code. The
                // phone falls back from phoneNumber to the account value, then to an empty string.
                val result = fragment.validateInput(code = fragment.pendingValue)
                if (result) {
                    // 继续业务逻辑，如调用接口
                    val body = LoginSMSRequestBody(
                        countryId = AppConfig.countryId ?: "",
                        phone = fragment.phoneNumber
                            ?: fragment.viewModel.account.value ?: "",
                        randomCode = fragment.randomCode ?: "",
                        smsCode = fragment.pendingValue ?: "" ,
                        googleId = fragment.googleAdsId,
                        deviceName = Build.MODEL
                    )
                    fragment.viewModel2?.loginWithSms(body)
                }
            }
            else if ( fragment.viewModel.loading.value==true){
                val body = VerifySMSCodeRequestBody(
                    phoneNumber = fragment.phoneNumber,
                    randomCode = fragment.randomCode,
                    smsCode = fragment.pendingValue

                )
                // Reached only when agreementChecked is not true and loading is true; with both
                // false, a full code sends nothing.
                fragment.viewModel2?.verifySmsCode(body)
            }



        }else{
            if ( fragment.viewModel.tabIndex.value==4){
                AthenaTracker.track("LoginNewUser", "LoginNewuserOTPClick", null)


            }else{
                AthenaTracker.track("LoginOldUser", "LoginUserOTPClick", null)

            }
        }
    }

    override fun onCancel() {
        fragment.viewModel.loading.value=true
    }
}
