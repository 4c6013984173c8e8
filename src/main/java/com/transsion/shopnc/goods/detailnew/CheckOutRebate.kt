/*
 * Carries one SKU's rebate setup at checkout: type codes, an optional description, and three
 * nullable rule lists for gift, fixed and stepped rules.
 */
package com.transsion.shopnc.goods.detailnew

import androidx.annotation.Keep
import com.transsion.shopnc.rebate.RebateGiftRuleDTO
import com.transsion.shopnc.rebate.RebateRuleFixedDTO
import com.transsion.shopnc.rebate.RebateStepRuleDTO

/**
 * Only isRebateActivity has a default, 0. Every other parameter, even a nullable one, must be
 * passed.
 */
@Keep
data class CheckOutRebate(
    val skuId: String,
    val isRebateActivity: Int = 0,
    val rebateType: Int,
    //消费金额换券规则
    val orderRebateDescription: String?,

    val marketingRebateType: Int,
    //满赠满减券
    val rebateGiftRuleDTOList: List<RebateGiftRuleDTO>?,
    //满减规则
    val rebateRuleFixedDTOList: List<RebateRuleFixedDTO>?,
    //满减阶梯规则
    val rebateStepRuleDTOList: List<RebateStepRuleDTO>?,
)
