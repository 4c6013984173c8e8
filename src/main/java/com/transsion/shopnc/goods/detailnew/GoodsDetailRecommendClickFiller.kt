/*
 * Fills the recommendation click Bundle with four strings: the SKU id as "goods_id", the selected
 * SPU id, the price under "spu_price", and the result.
 */
package com.transsion.shopnc.goods.detailnew

import android.os.Bundle

internal class GoodsDetailRecommendClickFiller(
    private val skuId: String,
    private val spuIdSelect: String,
    private val price: String,
    private val result: String
) : (Bundle) -> Unit {

    override fun invoke(bundle: Bundle) {
        bundle.putString("goods_id", skuId)
        bundle.putString("spu_id_select", spuIdSelect)
        bundle.putString("spu_price", price)
        bundle.putString("result", result)
    }
}
