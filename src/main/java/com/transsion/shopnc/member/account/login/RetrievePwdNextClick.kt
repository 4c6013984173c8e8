/*
 * Function object that writes the phone number and result string into a tracking Bundle under
 * "phone_number" and "result".
 */
package com.transsion.shopnc.member.account.login

import android.os.Bundle

internal class RetrievePwdNextClick(
    private val phoneNumber: String,
    private val result: String
) : (Bundle) -> Unit {
    override operator fun invoke(bundle: Bundle) {
        bundle.putString("phone_number", phoneNumber)
        bundle.putString("result", result)
    }
}
