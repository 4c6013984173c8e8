/*
 * Request body for LoginViewModel.login; googleId defaults to null.
 */
package com.transsion.shopnc.member.account.login

import androidx.annotation.Keep

@Keep
data class LoginRequestBody(
    val countryId: String,
    val loginName: String,
    val loginType: Int,
    val password: String,
    val googleId: String? = null
)
