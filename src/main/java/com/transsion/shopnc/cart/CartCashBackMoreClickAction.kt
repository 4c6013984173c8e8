/*
 * Writes the SKU id, floor price and fixed text into a caller-supplied Bundle for the
 * cashback-more click.
 */
package com.transsion.shopnc.cart

import android.os.Bundle

/**
 * @desc: 购物车页 CashBack More 点击参数。
 */
private class CartCashBackMoreClickAction(
    private val skuId: String,
    private val price: String
) : (Bundle) -> Unit {
    override fun invoke(b: Bundle) {
        b.putString("goods_id", skuId)
        b.putString("goods_floor_price", price)
        // The text value is a constant and does not come from the SKU.
        b.putString("text", "cashback more")
    }
}
