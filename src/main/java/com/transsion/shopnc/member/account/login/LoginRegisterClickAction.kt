package com.transsion.shopnc.member.account.login

import android.os.Bundle

/**
 * Copies the given result under "result", overwriting any earlier value with that key.
 */
internal class LoginRegisterClickAction(private val result: String?) : (Bundle) -> Unit {
    override fun invoke(param: Bundle) {
        param.putString("result", result)
    }
}
