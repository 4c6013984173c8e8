/*
 * Switches the login fragment between verification-code mode (loginType 0) and password mode
 * (loginType 2) as the radio selection changes, and calls the matching UI method for each mode.
 */
package com.transsion.shopnc.member.account.login

import android.view.View
import android.widget.EditText
import android.widget.RadioGroup

import com.transsion.shopnc.R

class LoginModeChangeListener(val loginFragment: LoginNewFragment): RadioGroup.OnCheckedChangeListener{
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        when(checkedId){
            com.egatee.store.R.id.rbLoginWithVerCode -> {
                // The check runs before loginType is reset, so the password field's text is copied
                // into passwordCache only when leaving password mode.
                if (loginFragment.loginType == 2) {
                    loginFragment.passwordCache =
                        (loginFragment.view?.findViewById<View>(R.id.etLoginPasswordSMSCode) as EditText).text.toString()
                }
                loginFragment.loginType = 0
                loginFragment.showVerificationCodeLoginUi()
            }
            com.egatee.store.R.id.rbLoginWithPassword -> {
                loginFragment.loginType = 2
                loginFragment.showPasswordLoginUi()
            }
            else->{}
        }
    }

}
