/*
 * Invoking it writes tab module, module and url as strings and the position as an Int into the
 * Bundle.
 */
package com.transsion.shopnc.home

import android.os.Bundle

internal class HomeImageBrowseAction(private val tabModule:String,
                                     private val module:String,
                                     private val url:String,
                                     private val position:Int):(Bundle)->Unit{
    override fun invoke(bundle: Bundle) {
        bundle.run {
            putString("tab_module",tabModule)
            putString("module",module)
            // The url is stored under the key image_id.
            putString("image_id",url)
            putInt("sequence",position)
        }
    }
}
