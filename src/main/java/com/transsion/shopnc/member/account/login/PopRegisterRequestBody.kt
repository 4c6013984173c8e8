/*
 * Registration request fields, where @Keep retains the names under shrinking and googleId defaults
 * to null.
 */
package com.transsion.shopnc.member.account.login

import androidx.annotation.Keep

@Keep
data class PopRegisterRequestBody(
    val countryId: String,
    val joinType: Int,
    val phone: String,
    val randomCode: String,
    val smsCode: String,
    val googleId: String? = null
)
