/*
 * Holds one product line of an order, with its prices kept as strings and its related products as
 * an optional list.
 */
package com.transsion.shopnc.order

import androidx.annotation.Keep

@Keep
class OrderItem(
    val activityType: Int,
    val id: String,
    val productAttributeValue: String,
    val productBrand: String,
    val productCount: Int,
    val productMainImage: String,
    val productName: String,
    val productPrice: String,
    val originalPrice: String,
    val unitRealPrice: String,
    val underlinePrice: String,
    val productType: Int,
    val relationProductList: List<RelationProduct>?,
    val productSkuId: String,
    val productSpuId: String,
    val unitName: String,
    val estimatedShippingStartTime: String,
    val estimatedShippingEndTime: String,
    val estimatedShippingPrompt: String
)
