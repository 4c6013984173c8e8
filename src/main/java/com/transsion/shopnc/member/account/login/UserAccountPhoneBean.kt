/*
 * Holds one optional account phone number, null when absent.
 */
package com.transsion.shopnc.member.account.login

import androidx.annotation.Keep

@Keep
data class UserAccountPhoneBean(
    val accountPhone: String? = null
)
