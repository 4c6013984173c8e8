/*
 * Intercepts the system back press on the registration audit screen. It sends the user to a fresh
 * home task and clears the pending-login flag, at most once per callback.
 */
package com.transsion.shopnc.member.account.login

import android.content.Intent
import androidx.activity.OnBackPressedCallback
import com.transsion.shopnc.home.HomeActivity
import com.transsion.shopnc.home.NewUserCouponDialog

class RegisterAuditBackCallback(val fragment: RegisterAuditFragment) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        if (isEnabled) {
            // Disabled first, so a second press goes to the dispatcher's other handlers instead of
            // restarting home.
            isEnabled = false
            val intent = Intent(fragment.activity, HomeActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            fragment.activity?.startActivity(intent)
            fragment.activity?.finish()
            NewUserCouponDialog.pendingLogin = false
        }
    }
}
