/*
 * Handles a tap on the "more" link of the flash-sale module. It reports a sub-module click tagged
 * "discounts", "13" and "more" with the setting's track ids. It then opens an H5 browser page at
 * the adapter's moreLink, which ApiConfig.toH5Url turns into the address to load. The context is
 * cast to Activity, so it must be one.
 */
package com.transsion.shopnc.home.adapter

import android.app.Activity
import android.content.Context
import android.view.View
import com.transsion.shopnc.env.h5.H5BrowseActivity
import com.transsion.shopnc.home.HomeFragment
import com.transsion.shopnc.home.HomeSetting
import com.transsion.shopnc.home.HomeTracker
import config.ApiConfig

/**
 * setting is non-null here, so only its track part can be absent; a missing track gives empty ids.
 */
class FlashSaleClickListener(
    private val setting: HomeSetting,
    private val context: Context,
    private val adapter: FlashSaleDelegateAdapter, private val type: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // Both branches send the same event and open the same page, whatever the type.
        when(type) {
            0 -> {
                HomeTracker.trackSubModuleClick(
                    HomeFragment.currentPageName,
                    HomeFragment.currentPageId,
                    setting.track?.module_id ?: "",
                    "discounts",
                    "13",
                    setting.track?.sub_module_id ?: "",
                     "more"
                )
                // moreLink is read from the adapter at tap time, so a link changed after
                // construction is still picked up.
                H5BrowseActivity.startWithUrl(context as Activity, ApiConfig.toH5Url(adapter.moreLink))
            }
            else -> {
                HomeTracker.trackSubModuleClick(
                    HomeFragment.currentPageName,
                    HomeFragment.currentPageId,
                    setting.track?.module_id ?: "",
                    "discounts",
                    "13",
                    setting.track?.sub_module_id ?: "",
                     "more"
                )
                H5BrowseActivity.startWithUrl(context as Activity, ApiConfig.toH5Url(adapter.moreLink))
            }
        }

    }

}
