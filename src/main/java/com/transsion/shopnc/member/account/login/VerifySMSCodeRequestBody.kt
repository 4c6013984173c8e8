/*
 * Request payload carrying a phone number, a random code and an SMS code, all optional.
 */
package com.transsion.shopnc.member.account.login

import androidx.annotation.Keep

@Keep
data class VerifySMSCodeRequestBody(
    val phoneNumber: String? = null,
    val randomCode: String? = null,
    val smsCode: String? = null
)
