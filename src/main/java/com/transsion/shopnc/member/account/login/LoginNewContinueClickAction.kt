package com.transsion.shopnc.member.account.login

import android.os.Bundle

/**
 * Sets only the "result" key; other bundle entries stay untouched.
 */
internal class LoginNewContinueClickAction(private val result: String?) : (Bundle) -> Unit {
    override fun invoke(param: Bundle) {
        param.putString("result", result)
    }
}
