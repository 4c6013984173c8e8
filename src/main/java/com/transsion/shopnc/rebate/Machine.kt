/*
 * Kept model holding gmName, image URL, incentive amount and success quantity.
 */
package com.transsion.shopnc.rebate

import androidx.annotation.Keep

@Keep
class Machine(
    val gmName: String?,
    val imgUrl: String,
    val incentiveAmount: String?,
    val successQty: String
)
