/*
 * When invoked, writes the held fromPage value into the Bundle as from_page.
 */
package com.transsion.shopnc.home

import android.os.Bundle

internal class HmeGiftPopupExposureAction(private val fromPage:String):(Bundle)->Unit{
    override fun invoke(bundle: Bundle) {
        bundle.run {
            putString("from_page",fromPage)
        }
    }
}
