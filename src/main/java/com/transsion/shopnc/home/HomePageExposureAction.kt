/*
 * Invoking it writes the tab module and module, the result flag as a Boolean, and a message count
 * into the Bundle.
 */
package com.transsion.shopnc.home

import android.os.Bundle

internal class HomePageExposureAction(private val tabModule:String,
                                     private val module:String,
                                     private val result:Boolean,
                                     private val messageNum:Int):(Bundle)->Unit{
    override fun invoke(bundle: Bundle) {
        bundle.run {
            putString("tab_module",tabModule)
            putString("module",module)
            putBoolean("result",result)
            // The count is written with putInt under the key text, so it must be read back with
            // getInt.
            putInt("text",messageNum)
        }
    }
}
