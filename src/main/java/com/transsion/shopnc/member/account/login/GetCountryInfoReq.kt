/*
 * Request holding a required country code and up to three location names, each of which may be
 * null.
 */
package com.transsion.shopnc.member.account.login

import androidx.annotation.Keep

@Keep
data class GetCountryInfoReq(
    val countryCode: String,
    val locationFirstName: String?,
    val locationSecondName: String?,
    val locationThirdName: String?,
)
