/*
 * Writes three strings into a Bundle: the SKU id as "goods_id", the goods name, and the seller id
 * under the "distributor_id" key.
 */
package com.transsion.shopnc.goods.detailnew

import android.os.Bundle

internal class GoodsDetailPhoneClickFiller(
    private val skuId: String,
    private val goodsName: String,
    private val sellerId: String
) : (Bundle) -> Unit {

    override fun invoke(bundle: Bundle) {
        bundle.putString("goods_id", skuId)
        bundle.putString("goods_name", goodsName)
        bundle.putString("distributor_id", sellerId)
    }
}
