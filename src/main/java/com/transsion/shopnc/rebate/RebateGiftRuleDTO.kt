/*
 * Kept gift rule holding a name, an optional image, giftNum and num.
 */
package com.transsion.shopnc.rebate

import androidx.annotation.Keep

@Keep
data class RebateGiftRuleDTO(
    val giftNum: Int,
    val imageUrl: String?,
    val name: String,
    val num: Int
)
