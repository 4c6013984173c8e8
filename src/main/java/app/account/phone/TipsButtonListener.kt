/*
 * Handles the two buttons of the phone-binding tips dialog, chosen by mode. Mode 0 asks the
 * activity to validate the typed phone and, only if it passes, opens the verification-code dialog
 * with the phone and the activity's clickWalkUrl as extras. Any other mode closes the tips dialog.
 */
package app.account.phone

import android.content.Intent
import android.view.View
import android.widget.EditText
import com.transsion.shopnc.R
import com.transsion.shopnc.member.account.bindingphone.BindingPhoneTipsDialogActivity
import com.transsion.shopnc.member.account.bindingphone.VerifyCodeDialogActivity

/**
 * Button Listener
 */
class TipsButtonListener(
    val activity: BindingPhoneTipsDialogActivity,
    val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            /**
             * 确认：手机号校验通过后打开验证码弹窗
             */
            0 -> {
                if (activity.isPhoneValid()) {
                    // The text is read only after validation has passed, so the value sent on is
                    // the one the activity accepted.
                    val phone = (activity.findCachedView(R.id.etBindingPhone) as EditText).text.toString()
                    val clickWalkUrl = activity.clickWalkUrl
                    val intent = Intent(activity, VerifyCodeDialogActivity::class.java)
                    intent.putExtra("phone", phone)
                    intent.putExtra("clickWalkUrl", clickWalkUrl)
                    // The tips activity is not finished here, so it stays beneath the code dialog.
                    activity.startActivity(intent)
                }
            }

            /**
             * 关闭
             */
            else -> {
                activity.finish()
            }
        }
    }
}
