/*
 * One product in a cashback promotion, and @Keep stops shrinking from renaming its fields.
 * productMainImage is the only nullable field, and the price is kept as a string.
 */
package com.transsion.shopnc.cashback

import androidx.annotation.Keep

@Keep
class CashbackProduct(
        val id: Int,
        val minBuyCount: Int,
        val productAttributeValue: String,
        val productMainImage: String?,
        val productSellerId: Int,
        val productSellerName: String,
        val productSkuCurrency: String,
        val productSkuId: String,
        val productSpuId: String,
        val productSkuImages: String,
        val productSkuMainImage: String,
        val productSkuName: String,
        val productSkuPrice: String,
        val stock: Int
)
