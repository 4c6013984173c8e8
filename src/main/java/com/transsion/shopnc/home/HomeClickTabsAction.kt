/*
 * Invoking it writes the tab module and module into the Bundle under tab_module and module.
 */
package com.transsion.shopnc.home

import android.os.Bundle

internal class HomeClickTabsAction(private val tabModule:String,
                                  private val module:String):(Bundle)->Unit{
    override fun invoke(bundle: Bundle) {
        bundle.run {
            putString("tab_module",tabModule)
            putString("module",module)
        }
    }
}
