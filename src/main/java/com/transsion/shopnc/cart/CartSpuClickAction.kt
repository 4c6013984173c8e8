/*
 * Puts SPU card click parameters into a Bundle that the caller supplies.
 */
package com.transsion.shopnc.cart

import android.os.Bundle

/**
 * @desc: 购物车页 SPU 卡片点击参数。
 */
private class CartSpuClickAction(
    private val spuId: String,
    private val spuName: String
) : (Bundle) -> Unit {
    override fun invoke(b: Bundle) {
        b.putString("spu_id", spuId)
        b.putString("spu_name", spuName)
        // The text key is written as an empty string.
        b.putString("text", "")
    }
}
