package com.transsion.shopnc.member.account.login

import android.os.Bundle

internal class LoginWhatsAppClickAction(private val result: Boolean) : (Bundle) -> Unit {
    override fun invoke(param: Bundle) {
        // true is written as "Tick" and false as "UnTick".
        param.putString("result", if (result) "Tick" else "UnTick")
    }
}
