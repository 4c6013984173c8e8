/*
 * Carries a phone number and a googleId that may be null.
 */
package com.transsion.shopnc.member.account.login

import androidx.annotation.Keep

@Keep
data class PhoneHasRegisterRequestBody(
    val phone: String,
    val googleId: String?,
)
