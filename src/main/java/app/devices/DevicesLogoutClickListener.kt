/*
 * Handles the logout dialog buttons: type 0 asks the home view model to log out the chosen device
 * and then closes the dialog, while any other type only closes it.
 */
package app.devices

import android.view.View
import com.transsion.shopnc.home.HomeActivityViewModel
import com.transsion.shopnc.member.account.devices.DevicesLogoutDialogFragment

class DevicesLogoutClickListener(private val dialog: DevicesLogoutDialogFragment,
                                 private val type: Int)
    : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                dialog.listener?.let {
                    // The listener must be a DevicesLogoutData; a null listener skips the logout
                    // but the dialog still closes.
                    val callback = it as DevicesLogoutData
                    (callback.activity.viewModel as HomeActivityViewModel
                            ).logout(callback.item.id)
                }
                dialog.dismiss()
            }

            else -> {
                dialog.dismiss()
            }
        }
    }
}
