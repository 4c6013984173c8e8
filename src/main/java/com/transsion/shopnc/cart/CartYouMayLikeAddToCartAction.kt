package com.transsion.shopnc.cart

import android.os.Bundle

/**
 * @desc: 购物车页 You may also like 区域加购物车按钮点击的埋点参数。
 */
private class CartYouMayLikeAddToCartAction(
    private val spuId: String,
    private val spuName: String
) : (Bundle) -> Unit {
    /**
     * Writes only the spu id and name; no text or sequence keys are added.
     */
    override fun invoke(b: Bundle) {
        b.putString("spu_id", spuId)
        b.putString("spu_name", spuName)
    }
}
