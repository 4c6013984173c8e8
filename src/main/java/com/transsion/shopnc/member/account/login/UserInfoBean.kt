/*
 * Response wrapper with code, message, success flag and an optional Data payload.
 */
package com.transsion.shopnc.member.account.login

import androidx.annotation.Keep

@Keep
data class UserInfoBean(
    val code: Int,
    val data: Data?=null,
    val msg: String,
    val success: Boolean
)
