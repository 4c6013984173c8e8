/*
 * When invoked, fills the Bundle with tab module, module, sub module, goods id, the position as an
 * Int and the discount name.
 */
package com.transsion.shopnc.home

import android.os.Bundle

internal class HomeTabGoodsBrowseAction(private val tabModule:String,
                                       private val module:String,
                                       private val subModule:String,
                                       private val skuId:String,
                                       private val position:Int,
                                       private val discountName:String?):(Bundle)->Unit{
    override fun invoke(bundle: Bundle) {
        bundle.run {
            putString("tab_module",tabModule)
            putString("module",module)
            putString("sub_module",subModule)
            putString("goods_id",skuId)
            putInt("sequence",position)
            // discountName may be null, and putString stores that null under text.
            putString("text",discountName)
        }
    }
}
