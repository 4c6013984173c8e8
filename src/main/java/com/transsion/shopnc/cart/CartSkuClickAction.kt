/*
 * Fills a Bundle with SKU card click parameters, including a text summary built from the SKU's
 * promotion tag and its purchase limits.
 */
package com.transsion.shopnc.cart

import android.os.Bundle

/**
 * @desc: 购物车页 SKU 卡片点击参数。
 */
private class CartSkuClickAction(
    private val cartSKU: CartSKU
) : (Bundle) -> Unit {
    override fun invoke(b: Bundle) {
        b.putString("goods_id", cartSKU.productSkuId)
        b.putString("goods_floor_price", cartSKU.price)
        val label = CartAthenaHelper.getPromotionTag(cartSKU)
        // For example, label X, min 1 and confine 10 give "sku_label X ; sku_limit 1<x<10".
        val text = buildString {
            append("sku_label ").append(label).append(" ; sku_limit ")
            append(cartSKU.minBuyCount).append("<x<").append(cartSKU.confineCount)
        }
        b.putString("text", text)
    }
}
