/*
 * Kept response model carrying policy texts, a sign code, a message and a flag.
 */
package com.transsion.shopnc.rebate

import androidx.annotation.Keep

@Keep
data class RebateActivityIdBean(
    val no_policy: String,
    val policy: String,
    val sign: Int,
    val message: String,
    val type: Boolean
)
