/*
 * The values are captured at construction, so the bundle shows the goods as they were when this
 * object was made. Price stays a string, and the recommend flag goes under "result".
 */
package com.transsion.shopnc.goods.detailnew

import android.os.Bundle

/**
 * Fills a goods detail exposure bundle; stock goes in as an int and the recommend flag as a boolean.
 */
internal class GoodsDetailExposureAction(
    private val goodsName: String,
    private val skuId: String,
    private val price: String,
    private val number: Int,
    private val recommend: Boolean
) : (Bundle) -> Unit {

    override fun invoke(bundle: Bundle) {
        bundle.putString("goods_name", goodsName)
        bundle.putString("goods_id", skuId)
        bundle.putString("goods_price", price)
        // Stock is written with putInt, so it must be read back as an int, not a string.
        bundle.putInt("sku_stock", number)
        bundle.putBoolean("result", recommend)
    }
}
