/*
 * Holds a member's avatar and shop name, plus an optional level name.
 */
package com.transsion.shopnc.savemoney

import androidx.annotation.Keep

@Keep
data class Member(
    val avatar: String,
    val level_name: String?,
    val member_shop_name: String
)
