/*
 * When invoked, puts two strings, a Boolean under result and an Int under sequence into the
 * Bundle.
 */
package com.transsion.shopnc.home

import android.os.Bundle

internal class HomeModuleBrowseAction(private val tabModule:String,
                                     private val module:String,
                                     private val result:Boolean,
                                     private val position:Int):(Bundle)->Unit{
    override fun invoke(bundle: Bundle) {
        bundle.run {
            putString("tab_module",tabModule)
            putString("module",module)
            // Stored with putBoolean, so a reader must use getBoolean to get it back.
            putBoolean("result",result)
            putInt("sequence",position)
        }
    }
}
