package com.transsion.shopnc.member.account.login

import android.os.Bundle

internal class LoginSendClickAction(
    private val phoneNumber: String?,
    private val isSuccess: Boolean
) : (Bundle) -> Unit {
    override fun invoke(param: Bundle) {
        param.putString("phone_number", phoneNumber)
        // Maps the flag to "success" or "fail", so "result" is never null here.
        param.putString("result", if (isSuccess) "success" else "fail")
    }
}
