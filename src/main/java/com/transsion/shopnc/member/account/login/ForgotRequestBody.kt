/*
 * Holds the password-reset request fields. Each defaults to null, so callers set only the ones
 * they have.
 */
package com.transsion.shopnc.member.account.login

import androidx.annotation.Keep

@Keep
data class ForgotRequestBody(
    val phoneNumber: String? = null,
    val password: String? = null,
    val randomCode: String? = null,
    val smsCode: String? = null
)
