/*
 * Handles clicks on the attention dialog, with the behavior fixed by the type given at
 * construction. Type 0 reads the saved phone number and, if one is stored, replaces the attention
 * dialog with a verify-code dialog that inherits the dialog's confirmed state. Any other type
 * closes the dialog and, once it has been confirmed, also posts a login success event on the
 * default EventBus.
 */
package app.devices

import android.view.View
import com.transsion.shopnc.member.account.devices.AttentionDialogFragment
import com.transsion.shopnc.member.account.devices.VerifyCodeDialogFragment
import com.transsion.shopnc.utils.SpUtils
import event.LoginSuccessEvent

class AttentionDialogClickListener(private val dialog: AttentionDialogFragment,
                                   private val type: Int)
    : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                // With nothing stored under "phone_name" the click does nothing; an empty stored
                // string likewise leaves the attention dialog open, through the check below.
                val phoneNumber = SpUtils.getString2("phone_name") ?: return
                if (phoneNumber.isNotEmpty()) {
                    val verifyDialog = VerifyCodeDialogFragment()
                    verifyDialog.phoneNumber = phoneNumber
                    // the verify dialog posts the login event on close when this flag is set
                    verifyDialog.isCounting = dialog.hasConfirmed
                    dialog.dismiss()
                    // The verify dialog is shown through the attention dialog's fragment manager
                    // under the tag "verifyDialog".
                    verifyDialog.show(dialog.requireFragmentManager(), "verifyDialog")
                }
            }

            else -> {
                // Both branches dismiss, so the only difference is whether the login event is
                // posted after closing.
                if (dialog.hasConfirmed.not()) {
                    dialog.dismiss()
                } else {
                    dialog.dismiss()
                    org.greenrobot.eventbus.EventBus.getDefault().post(LoginSuccessEvent())
                }
            }
        }
    }
}
