/*
 * Routes a click on the login dialog by its type: 0 opens the official site URL and leaves the
 * dialog open, 1 only dismisses it, and any other value runs onDismissCallback, if set, before
 * dismissing.
 */
package com.transsion.shopnc.member.account.login

import android.view.View
import config.ApiConfig
import app.util2.LoginNavigator

class LoginDialogClickListener(private val fragment:OtherLoginDialogFragment, private val type: Int): View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                LoginNavigator.openUrl(fragment.getActivity(), ApiConfig.getOfficialSiteUrl())
            }
            1 -> {
                fragment.dismiss()
            }
            else -> {
                fragment.onDismissCallback?.invoke()
                fragment.dismiss()
            }
        }
    }
}
