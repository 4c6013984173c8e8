/*
 * Holds one fixed rebate rule: an amount string and an optional count.
 */
package com.transsion.shopnc.rebate

import androidx.annotation.Keep

@Keep
data class RebateRuleFixedDTO(
	val amount: String,
	val num: Int?
)
