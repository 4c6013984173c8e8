/*
 * Latitude and longitude as two non-null doubles, kept intact by @Keep.
 */
package com.transsion.shopnc.member.account.login

import androidx.annotation.Keep

@Keep
data class Southwest(
    val lat: Double,
    val lng: Double
)
