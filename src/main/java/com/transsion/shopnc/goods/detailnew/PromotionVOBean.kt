/*
 * Immutable promotion entry for one SKU. Equality and hashing cover all seven properties, and
 * either info object may be null.
 */
package com.transsion.shopnc.goods.detailnew

import androidx.annotation.Keep

@Keep
data class PromotionVOBean(
    val skuId: String,  //商品ID
    val promotionId: String,  //营销活动id
    val promotionType: Int,  //营销活动类型
    val promotionLabel: String,  //营销活动名称
    val promotionLabelImage: String,  //营销活动角标url
    val cashbackInfo: CashbackInfo?,
    val flashSaleProductInfo: FlashSaleProductInfo?
)
