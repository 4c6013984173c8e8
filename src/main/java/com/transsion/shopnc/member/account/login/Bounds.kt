/*
 * Immutable pair of a Northeast and a Southwest value, both required.
 */
package com.transsion.shopnc.member.account.login

import androidx.annotation.Keep

@Keep
data class Bounds(
    val northeast: Northeast,
    val southwest: Southwest
)
