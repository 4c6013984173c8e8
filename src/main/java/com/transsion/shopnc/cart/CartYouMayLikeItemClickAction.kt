package com.transsion.shopnc.cart

import android.os.Bundle

/**
 * @desc: 购物车页 You may also like 区域商品项点击埋点参数。
 */
private class CartYouMayLikeItemClickAction(
    private val spuId: String,
    private val spuName: String
) : (Bundle) -> Unit {
    /**
     * Carries the same two keys as the add-to-cart action, so the event name alone tells the two
     * clicks apart.
     */
    override fun invoke(b: Bundle) {
        b.putString("spu_id", spuId)
        b.putString("spu_name", spuName)
    }
}
