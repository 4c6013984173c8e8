/*
 * Holds the optional list of steps for one stepped rebate rule.
 */
package com.transsion.shopnc.rebate

import androidx.annotation.Keep

@Keep
data class RebateStepRuleDTO(
	val step: List<Step>?
)
