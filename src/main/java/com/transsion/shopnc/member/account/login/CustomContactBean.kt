package com.transsion.shopnc.member.account.login

import androidx.annotation.Keep

/**
 * Immutable value of three non-null strings, kept intact by code shrinking.
 */
@Keep
data class CustomContactBean(
    val key: String,
    val tel: String,
    val remark: String,
)
