/*
 * Holds one rule's count as text and an optional amount.
 */
package com.transsion.shopnc.rebate

import androidx.annotation.Keep

@Keep
class RuleInfo(
	val num: String,
	val amount: String?
)
