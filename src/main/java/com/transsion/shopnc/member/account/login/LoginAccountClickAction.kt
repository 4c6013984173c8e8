package com.transsion.shopnc.member.account.login

import android.os.Bundle

/**
 * Writes one "result" entry into the bundle it is given; a null result is stored as null.
 */
internal class LoginAccountClickAction(private val result: String?) : (Bundle) -> Unit {
    override fun invoke(param: Bundle) {
        param.putString("result", result)
    }
}
