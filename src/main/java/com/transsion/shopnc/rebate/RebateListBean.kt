package com.transsion.shopnc.rebate

import androidx.annotation.Keep

/**
 * rebateType picks the rule list: 1 uses rebateRuleFixedDTOList, 2 uses rebateStepRuleDTOList.
 * Either list may be null.
 */
@Keep
data class RebateListBean(
    val distanceEnd: Long,
    val endTime: String,
    val id: Int,
    val limitedNum: Int,//当前claim数量/限制领取数量
    val policyTitle: String,
    val purchasedNum: Int,
    val rebateGiftRuleDTOList: List<RebateGiftRuleDTO>?,
    val rebateName: String,
    val rebateRule: String,
    val rebateRuleFixedDTOList: List<RebateRuleFixedDTO>?, //rebateType 为1 的情况
    val rebateSpecifiedType: Int, //特定步骤返利规则类型 0：智能识别 1：手动选择
    val rebateStepRuleDTOList: List<RebateStepRuleDTO>?, //rebateType 为2 的情况
    var rebateTips: String?,
    val rebateType: Int,//返利规则类型 0：未设置 1：固定返利规则 2：阶梯返利规则
    val records: List<RebateRecord>?,
    val startTime: String,
)
