package com.transsion.shopnc.member.account.login

import android.os.Bundle

internal class LoginPhoneClickAction(
    private val phoneNumber: String?,
    private val result: String?,
    private val textType: Int,
) : (Bundle) -> Unit {
    override fun invoke(param: Bundle) {
        param.putString("phone_number", phoneNumber)
        param.putString("result", result)
        // A textType of 0 gives "Verification code"; any other value, such as 1 or -1, gives
        // "Phone password".
        param.putString("text", if (textType == 0) "Verification code" else "Phone password")
    }
}
