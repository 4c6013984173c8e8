/*
 * Holds one coordinate pair as two non-null Double values, latitude and longitude.
 */
package com.transsion.shopnc.member.account.login

import androidx.annotation.Keep

@Keep
data class Location(
    val lat: Double,
    val lng: Double
)
