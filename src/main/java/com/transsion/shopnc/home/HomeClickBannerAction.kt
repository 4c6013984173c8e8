/*
 * Stores four strings and, when invoked as a (Bundle) -> Unit, copies them into the Bundle under
 * tab_module, next_page, module and url, overwriting any existing values under those keys.
 */
package com.transsion.shopnc.home

import android.os.Bundle

internal class HomeClickBannerAction(private val tabModule:String,
                                    private val nextPage:String,
                                    private val module:String,
                                    private val url:String):(Bundle)->Unit{
    override fun invoke(bundle: Bundle) {
        bundle.run {
            putString("tab_module",tabModule)
            putString("next_page",nextPage)
            putString("module",module)
            putString("url",url)
        }
    }
}
