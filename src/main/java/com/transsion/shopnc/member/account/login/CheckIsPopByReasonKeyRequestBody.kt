/*
 * Single-field request body; reasonKey is non-null, so callers must supply it.
 */
package com.transsion.shopnc.member.account.login

import androidx.annotation.Keep

@Keep
data class CheckIsPopByReasonKeyRequestBody(
    val reasonKey: String,
)
