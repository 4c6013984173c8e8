/*
 * Another non-null latitude and longitude pair, also protected by @Keep.
 */
package com.transsion.shopnc.member.account.login

import androidx.annotation.Keep

@Keep
data class SouthwestX(
    val lat: Double,
    val lng: Double
)
