/*
 * Holds a latitude and longitude pair as two Double values.
 */
package com.transsion.shopnc.member.account.login

import androidx.annotation.Keep

@Keep
data class Northeast(
    val lat: Double,
    val lng: Double
)
