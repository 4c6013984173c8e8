/*
 * Invoking it writes fromPage under from_page and the page name under sub_page_name.
 */
package com.transsion.shopnc.home

import android.os.Bundle

internal class SecondHomePagesExposureAction(private val fromPage:String,
                                            private val pageName:String):(Bundle)->Unit{
    override fun invoke(bundle: Bundle) {
        bundle.run {
            putString("from_page",fromPage)
            putString("sub_page_name",pageName)
        }
    }
}
