/*
 * Fills the recommendation over-browse Bundle with the SKU id under "goods_id" and the price under
 * "goods_price".
 */
package com.transsion.shopnc.goods.detailnew

import android.os.Bundle

internal class GoodsDetailRecommendOverBrowseFiller(
    private val skuId: String,
    private val price: String
) : (Bundle) -> Unit {

    override fun invoke(bundle: Bundle) {
        bundle.putString("goods_id", skuId)
        bundle.putString("goods_price", price)
    }
}
