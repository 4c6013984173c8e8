/*
 * Invoking it copies four strings into the Bundle under tab_module, sub_module, next_page and
 * module, replacing any earlier values under those keys.
 */
package com.transsion.shopnc.home

import android.os.Bundle

internal class HomeClickGraphicNavigationAction(private val tabModule:String,
                                               private val subModule:String,
                                               private val nextPage:String,
                                               private val module:String):(Bundle)->Unit{
    override fun invoke(bundle: Bundle) {
        bundle.run {
            putString("tab_module",tabModule)
            putString("sub_module",subModule)
            putString("next_page",nextPage)
            putString("module",module)
        }
    }
}
