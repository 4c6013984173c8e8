/*
 * Fills the add-to-cart click Bundle with the SKU id under "goods_id", the goods name, and the
 * action string exactly as given.
 */
package com.transsion.shopnc.goods.detailnew

import android.os.Bundle

internal class GoodsDetailAddToCartClickFiller(
    private val skuId: String,
    private val goodsName: String,
    private val action: String
) : (Bundle) -> Unit {

    override fun invoke(bundle: Bundle) {
        bundle.putString("goods_id", skuId)
        bundle.putString("goods_name", goodsName)
        bundle.putString("action", action)
    }
}
