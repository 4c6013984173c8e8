package com.transsion.shopnc.member.account.login

import android.os.Bundle

/**
 * Puts the stored result under "result"; invoking twice writes the same value.
 */
internal class LoginOldUserPwdContinueClickAction(private val result: String?) : (Bundle) -> Unit {
    override fun invoke(param: Bundle) {
        param.putString("result", result)
    }
}
