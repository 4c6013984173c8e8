/*
 * Each invoke writes the three values captured at construction into the given bundle under fixed
 * keys, replacing any values already there. The cart count goes under "text".
 */
package com.transsion.shopnc.goods.detailnew

import android.os.Bundle

/**
 * Fills a cart exposure bundle with the cart count, the goods name and id.
 */
internal class GoodsDetailCartExposureAction(
    private val cartNum: String,
    private val goodsName: String,
    private val skuId: String
) : (Bundle) -> Unit {

    override fun invoke(bundle: Bundle) {
        bundle.putString("text", cartNum)
        bundle.putString("goods_name", goodsName)
        bundle.putString("goods_id", skuId)
    }
}
