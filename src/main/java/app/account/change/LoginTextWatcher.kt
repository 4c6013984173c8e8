/*
 * One TextWatcher serves many account screens, and mode picks which class target is cast to and
 * how the text is handled. Modes 0, 1, 2 and 5 act in onTextChanged: they store the email, phone
 * or search keyword, toggle a submit button, reload accounts or send a six-digit SMS check. Modes
 * 3, 4 and 6 to 9 act only in afterTextChanged, and any other mode toggles the IMEI delete icon.
 * target must be the class its mode casts to, or the cast throws ClassCastException.
 */
package app.account.change

import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.egatee.store.R
import com.transsion.shopnc.R.id
import com.transsion.shopnc.chang.ChangeEmailNewActivity
import com.transsion.shopnc.chang.ChangePhoneNewActivity
import com.transsion.shopnc.env.EnvConfig
import com.transsion.shopnc.member.account.SwitchAccountActivity
import com.transsion.shopnc.member.account.bindingphone.BindingPhoneTipsDialogActivity
import com.transsion.shopnc.member.account.bindingphone.VerifyCodeDialogActivity
import com.transsion.shopnc.member.account.devices.DevicesModel
import com.transsion.shopnc.member.account.devices.DevicesSMSCheckBody
import com.transsion.shopnc.member.account.devices.VerifyCodeDialogFragment
import com.transsion.shopnc.member.account.login.LoginNewFragment
import com.transsion.shopnc.member.account.login.RegisterFragment
import com.transsion.shopnc.member.account.login.ResetPasswordNewFragment
import com.transsion.shopnc.member.account.login.RetrievePasswordFragment
import com.transsion.shopnc.rebate.SubmitScanImeiActivity
import com.transsion.shopnc.utils.SpUtils
import com.transsion.shopnc.utils.ToastUtils
import api.call.GuideCheckRunnable
import app.api.ApiClient
import app.ui.UiHandler
import com.transsion.shopnc.env.ShopApplicationLike
import unnamed.SendMgsReq

class LoginTextWatcher(val target: Any, val mode: Int) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when (mode) {
            0 -> {
                with(target as ChangeEmailNewActivity) {
                    // newEmail is stored on every change, so the click listener later sends
                    // exactly what was typed. The button is enabled as soon as the text has any
                    // character.
                    newEmail = s.toString()
                    if (newEmail.isNotEmpty()) {
                        findViewById<Button>(id.btnChangeEmail)
                            .setBackgroundColor(ContextCompat.getColor(this, R.color.red2))
                        findViewById<Button>(id.btnChangeEmail).isEnabled = true
                    } else {
                        findViewById<Button>(id.btnChangeEmail)
                            .setBackgroundColor(ContextCompat.getColor(this, R.color.c9e9e9e))
                        findViewById<Button>(id.btnChangeEmail).isEnabled = false
                    }
                }
            }
            1 -> {
                with(target as ChangePhoneNewActivity) {
                    // newPhone is stored on every change, even when its length does not yet allow
                    // the button.
                    newPhone = s.toString()
                    // The button is enabled only when the length equals EnvConfig.phoneLength exactly.
                    // One character more or fewer disables it. A null s never matches.
                    if (s?.length == EnvConfig.phoneLength) {
                        findViewById<Button>(id.btnChangePhone)
                            .setBackgroundColor(ContextCompat.getColor(this, R.color.red2))
                        findViewById<Button>(id.btnChangePhone).isEnabled = true
                    } else {
                        findViewById<Button>(id.btnChangePhone)
                            .setBackgroundColor(ContextCompat.getColor(this, R.color.c9e9e9e))
                        findViewById<Button>(id.btnChangePhone).isEnabled = false
                    }
                }
            }
            2 -> {
                with(target as SwitchAccountActivity) {
                    // Each keystroke replaces the keyword and reloads the list at once, so typing
                    // "abc" reloads three times.
                    keyword = s.toString()
                    loadAccounts()
                }
            }
            5 -> {
                // Only text of exactly six characters sends a check. A seventh character sends
                // nothing, and deleting back to six sends the check again.
                if (s?.toString()?.length == 6) {
                    target as VerifyCodeDialogFragment
                    val code = s.toString()
                    if (code.length == 6) {
                        // The body takes the device model, the ad id saved under
                        // "key_google_ads_id", the typed code and the value 6.
                        val body = DevicesSMSCheckBody(
                            Build.MODEL,
                            SpUtils.getString2("key_google_ads_id"),
                            code,
                            6
                        )
                        // If the fragment has no viewModel yet, the code is dropped and no request
                        // is made.
                        target.viewModel?.run {
                            repository.execute(ApiClient.getService().checkWithdrawSms(body), smsCodeLiveData)
                        }
                    }
                }
            }
            3, 4, 6, 7, 8, 9 -> {
            }
            else -> {
                target as SubmitScanImeiActivity
                // The icon is hidden only for non-null empty text. A null s falls to the else
                // branch and shows it.
                if (s != null && s.isEmpty()) {
                    target.findViewById<ImageView>(id.ivDeleteImei).visibility = View.GONE
                } else {
                    target.findViewById<ImageView>(id.ivDeleteImei).visibility = View.VISIBLE
                }
            }
        }
    }

    override fun afterTextChanged(s: Editable?) {
        when (mode) {
            3 -> {
                target as BindingPhoneTipsDialogActivity
                // The watcher only triggers the check; any result it returns is ignored here.
                target.isPhoneValid()
            }
            4 -> {
                s ?: return
                // Unlike mode 5, this runs for every edit once the text has six or more
                // characters, so a seventh character submits again.
                if (s.toString().length >= 6) {
                    target as VerifyCodeDialogActivity
                    // Without a random code nothing is submitted. A GuideCheckRunnable is posted
                    // on the UI handler with the application context instead.
                    if (target.randomCode == null || target.randomCode!!.isEmpty()) {
                        val context = ShopApplicationLike.instance.applicationContext
                        UiHandler.handler.post(GuideCheckRunnable(context))
                    } else {
                        // This runs before the request is built, and the request is sent even if
                        // the call returns early on a finishing activity.
                        target.runOnUiThreadIfNotFinishing()
                        val req = SendMgsReq(
                            1,
                            Build.MODEL,
                            SpUtils.getString2("key_google_ads_id"),
                            target.phone,
                            target.randomCode,
                            s.toString()
                        )
                        (target.viewModel as DevicesModel).run {
                            repository.execute(ApiClient.getService().saveTrustedDeviceAndPhone(req), errorLiveData)
                        }
                    }
                }
            }
            6 -> {
                target as LoginNewFragment
                val activity = target.activity
                // A fragment that is no longer attached has no activity, so the method returns
                // before any view is read.
                activity ?: return
                // Modes 6 to 9 read the text from their views instead of using s, so the result is
                // the same whichever watched field fired.
                val phone = target.requireView().findViewById<EditText>(id.etLoginPhoneNumber).text.toString()
                // phoneName follows the field only when loginType is not 1; with loginType 1 it
                // keeps its earlier value.
                if (target.loginType != 1) {
                    target.phoneName = phone
                }
                if (ToastUtils.isBlank(phone)) {
                    target.requireView().findViewById<ImageView>(id.ivLoginDelect).visibility = View.GONE
                } else {
                    target.requireView().findViewById<ImageView>(id.ivLoginDelect).visibility = View.VISIBLE
                }
                val smsCode = target.requireView().findViewById<EditText>(id.etLoginPasswordSMSCode).text.toString()
                // The login button takes the selector background only when both the phone and the
                // SMS code are non-blank, as ToastUtils.isBlank decides.
                if (ToastUtils.isBlank(phone) || ToastUtils.isBlank(smsCode)) {
                    target.requireView().findViewById<TextView>(id.tvLogin).background =
                        ContextCompat.getDrawable(activity, R.drawable.bg_corner_70_e60039_22dp)
                } else {
                    target.requireView().findViewById<TextView>(id.tvLogin).background =
                        ContextCompat.getDrawable(activity, R.drawable.selector_state_selected_login)
                }
                // While the countdown runs, the send-code view keeps whatever look the timer gave
                // it; its styling is updated only when timerStarted is false.
                if (!target.timerStarted) {
                    val drawable: Drawable?
                    val tvLoginSendCode = target.requireView().findViewById<TextView>(id.tvLoginSendCode)
                    // The active look needs the phone length to equal EnvConfig.phoneLength exactly,
                    // the same rule as the change-phone button.
                    if (phone.length != EnvConfig.phoneLength) {
                        tvLoginSendCode.setTextColor(ContextCompat.getColor(activity, R.color.CAFA7A7))
                        drawable =
                            ContextCompat.getDrawable(activity, R.drawable.shape_dfdcdc_border_corner_14dp)
                    } else {
                        tvLoginSendCode.setTextColor(
                            ContextCompat.getColor(activity, R.color.CE60039)
                        )
                        drawable = ContextCompat.getDrawable(activity, R.drawable.bg_e60039_border_corner_14dp)
                    }
                    // The background is set once after the branch, so both lengths go through the
                    // same assignment.
                    tvLoginSendCode.background = drawable
                }
            }
            7 -> {
                target as RegisterFragment
                val activity = target.activity
                activity ?: return
                val phone = target.requireView().findViewById<EditText>(id.etNewFragmentNumber).text.toString()
                val verifyCode = target.requireView().findViewById<EditText>(id.etNewFragmentPassword).text.toString()
                // Create-account becomes active only when both the number and the code are
                // non-blank; either one blank keeps the inactive background.
                if (ToastUtils.isBlank(phone)
                    || ToastUtils.isBlank(verifyCode)
                ) {
                    target.requireView().findViewById<TextView>(id.tvNewFragmentCreateAccount).background =
                        ContextCompat.getDrawable(activity, R.drawable.bg_corner_70_e60039_22dp)
                } else {
                    target.requireView().findViewById<TextView>(id.tvNewFragmentCreateAccount).background =
                        ContextCompat.getDrawable(activity, R.drawable.selector_state_selected_login)
                }
            }
            8 -> {
                target as ResetPasswordNewFragment
                val activity = target.activity
                activity ?: return
                val newPassword =
                    target.requireView().findViewById<EditText>(id.etResetPassword).text.toString()
                // Only the new password field decides the reset button; no other field is checked.
                if (ToastUtils.isBlank(newPassword)) {
                    target.requireView().findViewById<TextView>(id.tvResetPassword).background =
                        ContextCompat.getDrawable(activity, R.drawable.bg_corner_70_e60039_22dp)
                } else {
                    target.requireView().findViewById<TextView>(id.tvResetPassword).background =
                        ContextCompat.getDrawable(activity, R.drawable.selector_state_selected_login)
                }
            }
            9 -> {
                target as RetrievePasswordFragment
                val activity = target.activity
                activity ?: return
                val cacheAccount =
                    target.requireView().findViewById<EditText>(id.etRetrievePasswordNumber).text.toString()
                // The same blank test drives both the delete icon and the next button, so they
                // always change together.
                if (ToastUtils.isBlank(cacheAccount)) {
                    target.requireView().findViewById<ImageView>(id.ivRetrievePasswordDelect).visibility = View.GONE
                } else {
                    target.requireView().findViewById<ImageView>(id.ivRetrievePasswordDelect).visibility = View.VISIBLE
                }
                if (ToastUtils.isBlank(cacheAccount)) {
                    target.requireView().findViewById<TextView>(id.tvRetrievePasswordNext).background =
                        ContextCompat.getDrawable(activity, R.drawable.bg_corner_70_e60039_22dp)
                } else {
                    target.requireView().findViewById<TextView>(id.tvRetrievePasswordNext).background =
                        ContextCompat.getDrawable(activity, R.drawable.selector_state_selected_login)
                }
            }
        }
    }
}
