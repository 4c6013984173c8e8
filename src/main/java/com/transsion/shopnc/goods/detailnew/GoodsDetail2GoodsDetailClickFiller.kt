/*
 * Fills the Bundle for the detail-to-detail click event with the SKU id, price and text as
 * strings, and the list position as the Int "sequence".
 */
package com.transsion.shopnc.goods.detailnew

import android.os.Bundle

internal class GoodsDetail2GoodsDetailClickFiller(
    private val skuId: String,
    private val price: String,
    private val text: String,
    private val position: Int
) : (Bundle) -> Unit {

    override fun invoke(bundle: Bundle) {
        bundle.putString("goods_id", skuId)
        bundle.putString("goods_floor_price", price)
        bundle.putString("text", text)
        bundle.putInt("sequence", position)
    }
}
