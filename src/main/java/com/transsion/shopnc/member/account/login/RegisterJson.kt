/*
 * Holds the optional phone, password, code and SMS fields of a registration payload.
 */
package com.transsion.shopnc.member.account.login

import androidx.annotation.Keep

@Keep
data class RegisterJson(
    val phoneNumber: String? = null,
    val password: String? = null,
    val randomCode: String? = null,
    val smsCode: String? = null
)
