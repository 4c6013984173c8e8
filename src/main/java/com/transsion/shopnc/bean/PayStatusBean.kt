/*
 * Immutable record of amount, channel_sn and pay_sn strings plus integer status.
 */
package com.transsion.shopnc.bean

import androidx.annotation.Keep

@Keep
data class PayStatusBean(
    val amount: String,
    val channel_sn: String,
    val pay_sn: String,
    val status: Int
)
