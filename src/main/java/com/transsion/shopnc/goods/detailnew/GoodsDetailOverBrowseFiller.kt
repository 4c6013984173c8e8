/*
 * Fills the over-browse Bundle with the goods name, the SKU id under "goods_id" and the price, the
 * same keys GoodsDetailStartBrowseFiller writes.
 */
package com.transsion.shopnc.goods.detailnew

import android.os.Bundle

internal class GoodsDetailOverBrowseFiller(
    private val goodsName: String,
    private val skuId: String,
    private val price: String
) : (Bundle) -> Unit {

    override fun invoke(bundle: Bundle) {
        bundle.putString("goods_name", goodsName)
        bundle.putString("goods_id", skuId)
        bundle.putString("goods_price", price)
    }
}
