/*
 * Fills the cart click Bundle with the SKU id under "goods_id" and the goods name.
 */
package com.transsion.shopnc.goods.detailnew

import android.os.Bundle

internal class GoodsDetailCartClickFiller(
    private val skuId: String,
    private val goodsName: String
) : (Bundle) -> Unit {

    override fun invoke(bundle: Bundle) {
        bundle.putString("goods_id", skuId)
        bundle.putString("goods_name", goodsName)
    }
}
