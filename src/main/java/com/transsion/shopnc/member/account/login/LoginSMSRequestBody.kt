/*
 * Request body for LoginViewModel.loginWithSms; googleId, deviceName and loginStatus default to
 * null.
 */
package com.transsion.shopnc.member.account.login

import androidx.annotation.Keep

@Keep
data class LoginSMSRequestBody(
    val countryId:String,
    val phone: String,
    val smsCode: String,
    val randomCode: String,
    val googleId:String? = null,
    val deviceName:String? = null,
    val loginStatus:Int? = null,
)
