/*
 * Fills a bundle with a phone number and a result of "success" or "fail", chosen by isSuccess.
 */
package com.transsion.shopnc.member.account.login

import android.os.Bundle

class RegisterSendClick(private val phoneNumber: String, private val isSuccess: Boolean) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        bundle.putString("phone_number", phoneNumber)
        bundle.putString(
            "result",
            if (isSuccess) "success" else "fail"
        )
    }
}
