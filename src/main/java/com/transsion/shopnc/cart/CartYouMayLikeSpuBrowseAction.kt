/*
 * Writes browse-tracking parameters for an SPU in the You may also like area into a
 * caller-supplied Bundle.
 */
package com.transsion.shopnc.cart

import android.os.Bundle

/**
 * @desc: 购物车页 You may also like 区域 SPU 浏览埋点参数。
 */
private class CartYouMayLikeSpuBrowseAction(
    private val spuId: String,
    private val spuName: String,
    private val position: Int,
    private val promotion: String
) : (Bundle) -> Unit {
    override fun invoke(b: Bundle) {
        b.putString("spu_id", spuId)
        b.putString("spu_name", spuName)
        // The position is stored as an Int under the sequence key.
        b.putInt("sequence", position)
        b.putString("text", promotion)
    }
}
