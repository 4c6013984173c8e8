/*
 * Pairs a fixed skuId with a price and count that stay mutable.
 */
package com.transsion.shopnc.goods.detailnew

import androidx.annotation.Keep

@Keep
data class CartTotalPrice(
    val skuId: String,
    var price: String,
    var count: String
)
