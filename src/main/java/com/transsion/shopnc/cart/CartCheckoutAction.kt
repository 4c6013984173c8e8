/*
 * Writes checkout-click parameters into a Bundle that the caller supplies.
 */
package com.transsion.shopnc.cart

import android.os.Bundle

/**
 * @desc: 购物车页结算按钮点击参数。
 */
private class CartCheckoutAction(
    private val skuId: String,
    private val skuCount: Int,
    private val result: String?
) : (Bundle) -> Unit {
    override fun invoke(b: Bundle) {
        b.putString("goods_id", skuId)
        b.putInt("goods_qty", skuCount)
        // A null result becomes an empty string, so the result key is always written.
        b.putString("result", result ?: "")
    }
}
