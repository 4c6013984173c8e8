package com.transsion.shopnc.member.account.login

import android.os.Bundle

/**
 * Puts the stored result under "result" each time it is invoked.
 */
internal class LoginNewUserOtpDoneClickAction(private val result: String?) : (Bundle) -> Unit {
    override fun invoke(param: Bundle) {
        param.putString("result", result)
    }
}
