/*
 * Immutable wrapper of one rebate_money string that may be null.
 */
package com.transsion.shopnc.bean

import androidx.annotation.Keep

@Keep
data class OrderBuyCashbackBean(
    val rebate_money: String?
)
