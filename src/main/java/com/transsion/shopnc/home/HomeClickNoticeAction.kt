/*
 * When invoked, puts the tab module, next page and module into the Bundle, under keys of the same
 * names.
 */
package com.transsion.shopnc.home

import android.os.Bundle

internal class HomeClickNoticeAction(private val tabModule:String,
                                    private val nextPage:String,
                                    private val module:String):(Bundle)->Unit{
    override fun invoke(bundle: Bundle) {
        bundle.run {
            putString("tab_module",tabModule)
            putString("next_page",nextPage)
            putString("module",module)
        }
    }
}
