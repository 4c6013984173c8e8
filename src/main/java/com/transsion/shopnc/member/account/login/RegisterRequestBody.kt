/*
 * Carries a registration request: countryCode, countryId, phoneNumber and smsCode are required,
 * randomCode and googleId must be passed even if null, and every other field defaults to null.
 */
package com.transsion.shopnc.member.account.login

import androidx.annotation.Keep

/**
 * Keeps the class and its members from being removed or renamed by minification, so any reflection
 * over these property names still finds them.
 */
@Keep
data class RegisterRequestBody(
    val address: String? = null,
    val cityId: String? = null,
    val cityName: String? = null,
    val countryCode: String,
    val countryId: String,
    val password: String? = null,
    val phoneNumber: String,
    val provinceId: String? = null,
    val provinceName: String? = null,
    val randomCode: String?,
    val regionId: String? = null,
    val regionName: String? = null,
    val smsCode: String,
    val username: String? = null,
    val buyerName: String? = null,
    val invitationCode: String? = null,
    val googleId: String?
)
