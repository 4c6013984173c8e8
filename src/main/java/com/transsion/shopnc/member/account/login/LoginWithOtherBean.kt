/*
 * Holds one nullable accessToken; @Keep keeps the class and field names through shrinking.
 */
package com.transsion.shopnc.member.account.login

import androidx.annotation.Keep

@Keep
data class LoginWithOtherBean(
    val accessToken: String?
)
