/*
 * Handles the send and cancel buttons of the verification-code dialog, chosen by mode. Mode 0
 * requests an SMS code only while the activity's sendButtonState is 0 or 2. It then shows loading,
 * issues the request into the model's sendCodeLiveData, stores the send time, sets the button to
 * state 1 and starts a fresh countdown from the activity's remainingMillis. Any other mode
 * finishes the dialog and hides the keyboard for the code field.
 */
package app.account.phone

import android.view.View
import android.widget.EditText
import app.api.ApiClient
import com.transsion.shopnc.R
import com.transsion.shopnc.activity.MultiTargetCountDownTimer
import com.transsion.shopnc.member.account.bindingphone.VerifyCodeDialogActivity
import com.transsion.shopnc.member.account.devices.DevicesModel
import com.transsion.shopnc.member.account.login.SendSMSJSON
import com.transsion.shopnc.utils.KeyboardUtils
import com.transsion.shopnc.utils.SpUtils
import java.util.Date

/**
 * Button Listener
 */
class VerifyCodeButtonListener(
    val activity: VerifyCodeDialogActivity,
    val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            /**
             * 确认-发送
             */
            0 -> {
                val sendState = activity.sendButtonState
                // 仅在未发送或可重发时发送验证码
                if (sendState == 0 || sendState == 2) {
                    activity.showLoading()
                    val model = activity.viewModel as DevicesModel
                    val smsJson = SendSMSJSON(activity.phone, "1", 0)
                    val liveData = model.sendCodeLiveData
                    // The response comes back through sendCodeLiveData rather than being returned
                    // here, so the loading shown above has to be cleared by whatever handles that
                    // result.
                    model.repository.execute(ApiClient.getService().sendBuyerSms(smsJson), liveData)
                    // The time is saved as epoch milliseconds in text form, at request time rather
                    // than on success.
                    SpUtils.save(Date().time.toString(), "sendBindPhoneSmsCodeTime")
                    activity.updateSendButton(1)
                    // Cancelling the old timer before replacing it keeps two countdowns from
                    // driving the same button.
                    activity.countDownTimer?.cancel()
                    val timer = MultiTargetCountDownTimer(activity, activity.remainingMillis, 1)
                    activity.countDownTimer = timer
                    timer.start()
                }
            }

            /**
             * 取消
             */
            else -> {
                activity.finish()
                // finish() only schedules the close, so the code field is still reachable for
                // hiding the keyboard.
                KeyboardUtils.hideSoftInput(activity, activity.findCachedView(R.id.etCode) as EditText)
            }
        }
    }
}
