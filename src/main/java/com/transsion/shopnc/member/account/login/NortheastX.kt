/*
 * Declares a second lat/lng Double pair shaped exactly like Northeast.
 */
package com.transsion.shopnc.member.account.login

import androidx.annotation.Keep

@Keep
data class NortheastX(
    val lat: Double,
    val lng: Double
)
