/*
 * Invoking it writes the tab module, module and goods id as strings, plus the position as an Int
 * under sequence.
 */
package com.transsion.shopnc.home

import android.os.Bundle

internal class HomeFlashBrowseAction(private val tabModule:String,
                                    private val module:String,
                                    private val skuId:String,
                                    private val position:Int):(Bundle)->Unit{
    override fun invoke(bundle: Bundle) {
        bundle.run {
            putString("tab_module",tabModule)
            putString("module",module)
            putString("goods_id",skuId)
            putInt("sequence",position)
        }
    }
}
