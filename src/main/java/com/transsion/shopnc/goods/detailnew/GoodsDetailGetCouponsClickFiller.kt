/*
 * Fills the get-coupons click Bundle, storing the price unparsed under "goods_price_raw" and the
 * SKU id under "goods_id".
 */
package com.transsion.shopnc.goods.detailnew

import android.os.Bundle

internal class GoodsDetailGetCouponsClickFiller(
    private val skuId: String,
    private val price: String
) : (Bundle) -> Unit {

    override fun invoke(bundle: Bundle) {
        bundle.putString("goods_id", skuId)
        bundle.putString("goods_price_raw", price)
    }
}
