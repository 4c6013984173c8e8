/*
 * Opens the flash sale shop's "more" link in H5BrowseActivity when the view is clicked, after
 * passing the adapter's moreLink through ApiConfig.toH5Url.
 */
package com.transsion.shopnc.home.adapter

import android.app.Activity
import android.content.Context
import android.view.View
import com.transsion.shopnc.env.h5.H5BrowseActivity
import config.ApiConfig

class FlashSaleShopMoreClickListener : View.OnClickListener {
    val adapter : FlashSaleShopDelegateAdapter
    // both kinds open the same H5 page
    val kind: Int
    val context: Context
    constructor(context: Context, adapter : FlashSaleShopDelegateAdapter, kind : Int) {
        this.adapter = adapter
        this.kind = kind
        this.context = context
    }
    /**
     * The stored context is cast to Activity on every click, so it must be an Activity context.
     */
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                H5BrowseActivity.startWithUrl(context as Activity, ApiConfig.toH5Url(adapter.moreLink))
            }
            else -> {
                H5BrowseActivity.startWithUrl(context as Activity, ApiConfig.toH5Url(adapter.moreLink))
            }
        }
    }

}
