/*
 * Area bounded by a required northeast corner and southwest corner, neither nullable.
 */
package com.transsion.shopnc.member.account.login

import androidx.annotation.Keep

@Keep
data class Viewport(
    val northeast: NortheastX,
    val southwest: SouthwestX
)
