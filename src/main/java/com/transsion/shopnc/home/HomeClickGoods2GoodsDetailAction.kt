/*
 * When invoked, fills the Bundle with five strings and one Int describing a tapped goods item,
 * under tab_module, sub_module, module, goods_id, text and sequence.
 */
package com.transsion.shopnc.home

import android.os.Bundle

internal class HomeClickGoods2GoodsDetailAction(private val tabModule:String,
                                               private val subModule:String,
                                               private val module:String,
                                               private val skuId:String,
                                               private val discountName:String?,
                                               private val position:Int):(Bundle)->Unit{
    override fun invoke(bundle: Bundle) {
        bundle.run {
            putString("tab_module",tabModule)
            putString("sub_module",subModule)
            putString("module",module)
            putString("goods_id",skuId)
            // discountName may be null; putString then stores null under text, and the key is
            // still present.
            putString("text",discountName)
            // The position goes in unchanged as an Int, so a value of 0 is stored as 0.
            putInt("sequence",position)
        }
    }
}
