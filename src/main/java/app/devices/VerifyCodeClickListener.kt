/*
 * Handles the verify-code dialog's buttons, with the type chosen at construction. Type 0 hides the
 * keyboard and closes the dialog, posting a login success event when the dialog's isCounting flag
 * is set. Any other type requests a new SMS code, but only in send state 0 or 2: it sends the
 * request through the view model, records the send time, moves the dialog to state 1 and restarts
 * the countdown.
 */
package app.devices

import android.view.View
import app.api.ApiClient
import com.transsion.shopnc.activity.MultiTargetCountDownTimer
import com.transsion.shopnc.member.account.devices.VerifyCodeDialogFragment
import com.transsion.shopnc.utils.KeyboardUtils
import com.transsion.shopnc.utils.SpUtils
import event.LoginSuccessEvent
import java.util.Date

class VerifyCodeClickListener(private val dialog: VerifyCodeDialogFragment,
                                 private val type: Int)
    : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                KeyboardUtils.hideSoftInput(dialog.context, dialog.etCode)
                if (dialog.isCounting) {
                    dialog.dismiss()
                    org.greenrobot.eventbus.EventBus.getDefault().post(LoginSuccessEvent())
                } else {
                    dialog.dismiss()
                }
            }

            else -> {
                // a new code is requested only in send states 0 and 2
                if (dialog.sendState == 0
                        || dialog.sendState == 2) {
                    // With a null view model no request is sent, yet the state still moves to 1
                    // and the countdown still starts.
                    dialog.viewModel?.run { repository.execute(ApiClient.getService().sendWithdrawSms("6"), sendCodeLiveData) }
                    // The send time is stored as epoch milliseconds in string form under
                    // "deviceSmsCodeTime".
                    SpUtils.save(Date().time.toString(), "deviceSmsCodeTime")
                    dialog.updateSendState(1)
                    // Cancelling the previous timer before replacing it keeps two countdowns from
                    // ticking at once.
                    dialog.countDownTimer?.cancel()
                    dialog.countDownTimer = MultiTargetCountDownTimer(dialog, dialog.remainingMillis, 2)
                    dialog.countDownTimer?.start()
                }
            }
        }
    }
}
