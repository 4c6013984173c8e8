/*
 * Handles a tap on a fixed navigation entry on the home page. It reports a sub-module click tagged
 * "fixNav", "2" and "search", with the track ids of the entry at the stored position, then opens
 * search with the setting's search placeholder as the hint. The context is cast to Activity before
 * search opens, so it must be one.
 */
package com.transsion.shopnc.home.adapter

import com.transsion.shopnc.home.HomeLinkAndUrlData
import android.app.Activity
import android.content.Context
import android.view.View
import com.transsion.shopnc.home.HomeFragment
import com.transsion.shopnc.home.HomeSetting
import com.transsion.shopnc.home.HomeTracker
import app.util2.LoginNavigator

/**
 * Both type branches do the same work, so the type value does not change the result.
 */
class FixedNavClickListener(
    private val adapter: FixedNavDelegateAdapter,
    private val position: Int,
    private val context: Context,
    private val setting: HomeSetting?, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when(type) {
            0 -> {
                // A null dataList or a null entry yields empty ids through the safe calls, but
                // List.get with a position outside the list throws.
                HomeTracker.trackSubModuleClick(HomeFragment.currentPageName,HomeFragment.currentPageId,
                    (adapter.dataList?.get(position) as HomeLinkAndUrlData?)?.track?.module_id ?: "",
                    "fixNav",
                    "2",
                    (adapter.dataList?.get(position) as HomeLinkAndUrlData?)?.track?.sub_module_id ?: "",
                    "search"
                )
                // The placeholder is null when setting or its search part is absent, and it is
                // passed on as is.
                LoginNavigator.openSearch(context as Activity, setting?.search?.placeholder)
            }
            else -> {
                HomeTracker.trackSubModuleClick(HomeFragment.currentPageName,
                    HomeFragment.currentPageId,
                    (adapter.dataList?.get(position) as HomeLinkAndUrlData?)?.track?.module_id ?: "",
                    "fixNav",
                    "2",
                    (adapter.dataList?.get(position) as HomeLinkAndUrlData?)?.track?.sub_module_id ?: "",
                    "search")
                LoginNavigator.openSearch(context as Activity, setting?.search?.placeholder)
            }
        }


    }
}
