/*
 * Kept model of one promotion record: quantities, stock, prices, its sku, sort order and
 * timestamps; only flashSale and discountBadgePrice may be null.
 */
package com.transsion.shopnc.home

import androidx.annotation.Keep

@Keep
class Record(
    val buyQuantity: Int,
    val flashSale: FlashSale?,
    val flashSaleId: Int,
    val gmtCreate: String,
    val gmtModified: String,
    val id: Int,
    val isDelete: Any,
    val maxQuantity: Int,
    val minQuantity: Int,
    val productSellerId: Int,
    val productSkuId: Int,
    val promotionPrice: Double,
    val promotionStock: Int,
    val showPromotionPrice: String,
    val sku: Sku,
    val sort: Int,
    val discountBadgePrice: String? = null
)
