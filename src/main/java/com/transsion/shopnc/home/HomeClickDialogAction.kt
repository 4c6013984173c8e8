/*
 * When invoked, copies its four strings into the Bundle under tab_module, next_page, module and
 * image_id.
 */
package com.transsion.shopnc.home

import android.os.Bundle

internal class HomeClickDialogAction(private val tabModule:String,
                                    private val nextPage:String,
                                    private val module:String,
                                    private val imageUrl:String):(Bundle)->Unit{
    override fun invoke(bundle: Bundle) {
        bundle.run {
            putString("tab_module",tabModule)
            putString("next_page",nextPage)
            putString("module",module)
            // The value of imageUrl is stored under the key image_id, so readers of the Bundle
            // find it there.
            putString("image_id",imageUrl)
        }
    }
}
