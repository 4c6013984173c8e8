/*
 * When invoked, writes fromPage and url as strings and the position as an Int under sequence.
 */
package com.transsion.shopnc.home

import android.os.Bundle

internal class HomeGiftPopupBannerClickAction(private val fromPage:String,
                                             private val position:Int,
                                             private val url:String):(Bundle)->Unit{
    override fun invoke(bundle: Bundle) {
        bundle.run {
            putString("from_page",fromPage)
            putInt("sequence",position)
            putString("url",url)
        }
    }
}
