/*
 * When invoked, stores the tab module, module and sku id as strings and the list position as an
 * Int under sequence.
 */
package com.transsion.shopnc.home

import android.os.Bundle

internal class HomeClickFlashSaleAddToCartAction(private val tabModule:String,
                                                private val module:String,
                                                private val skuId:String,
                                                private val position:Int):(Bundle)->Unit{
    override fun invoke(bundle: Bundle) {
        bundle.run {
            putString("tab_module",tabModule)
            putString("module",module)
            putString("goods_id",skuId)
            // The position is kept as an Int and is not converted to text, so a reader must use
            // getInt.
            putInt("sequence",position)
        }
    }
}
