/*
 * Holds one rebate's id, name, amount, rule type, rule list, machine list, time range and
 * activation text.
 */
package com.transsion.shopnc.rebate

import androidx.annotation.Keep

@Keep
class RebateScanBean(
    val endTime: String?,
    val machineList: List<Machine>?,
    val rebateAmount: String,
    val rebateId: String,
    val rebateName: String,
    val ruleType: Int,
    val ruleInfos: List<RuleInfo>?,
    val startTime: String?,
    val activateDescription: String?
)
