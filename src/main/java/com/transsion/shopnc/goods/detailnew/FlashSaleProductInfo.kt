package com.transsion.shopnc.goods.detailnew

import androidx.annotation.Keep

/**
 * 秒杀信息
 */
@Keep
data class FlashSaleProductInfo(
    val id: String,
    val flashSaleId: String,
    val productSkuId: String,
    val promotionPrice: String,
    val promotionStock: Int,
    val minQuantity: Int,
    val maxQuantity: Int,
    val buyQuantity: Int,
    val sort: Int,
    val flashSale: FlashSaleData?,
    val gmtCreate: String,
    val gmtModified: String
)
