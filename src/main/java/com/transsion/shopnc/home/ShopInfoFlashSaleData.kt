/*
 * One flash sale product entry, holding SPU and SKU ids, images, names and prices as nullable
 * strings.
 */
package com.transsion.shopnc.home

import androidx.annotation.Keep

@Keep
class ShopInfoFlashSaleData {
    val sellerShop: String? = null
    val productMainImage: String? = null
    val productSkuId: String? = null
    val productSkuMainImage: String? = null
    val productSkuName: String? = null
    val productSkuPrice: String? = null
    val productSpuId: String? = null
    /**
     * This is a string like productSkuPrice, so it must be parsed before any price comparison.
     */
    val promotionPrice: String? = null
    val sale = 0
    val saleUnitName: String? = null

    /**
     * 0-自己
     * 1-卖家
     */
    val sellerType = 1

    /**
     * Defaults to 1, like sellerType, when no other value is set.
     */
    val minQuantity = 1
}
