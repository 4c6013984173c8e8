/*
 * Handles clicks on TabHomeFragment views by the action code given at construction. Codes 0 and 1
 * both record a search click and open search with the tab's configured placeholder. Code 2 reports
 * a message click and opens messages, 3 opens the store web page, and any other code opens the
 * account page. Code 2 and codes above 3 treat an empty stored USERKEY as logged out and open
 * login instead.
 */
package com.transsion.shopnc.home

import android.app.Activity
import android.text.TextUtils
import android.view.View
import com.transsion.shopnc.env.h5.H5BrowseActivity
import com.transsion.shopnc.utils.SpUtils
import config.ApiConfig
import tracking.AthenaTracker
import app.util2.LoginNavigator

/**
 * Tab Home 页的点击监听事件
 */
class TabHomeClickListener(val fragment: TabHomeFragment, val action: Int) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                AthenaTracker.track(
                    "HomePage",
                    "HomePageSearchClick",
                    null
                )
                // The cast fails if the fragment is detached, because context is then null.
                LoginNavigator.openSearch(
                    fragment.context as Activity,
                    fragment.tabModuleBean?.setting?.search?.placeholder
                )
            }
            1 -> {
                AthenaTracker.track(
                    "HomePage",
                    "HomePageSearchClick",
                    null
                )
                LoginNavigator.openSearch(
                    fragment.context as Activity,
                    fragment.tabModuleBean?.setting?.search?.placeholder
                )
            }
            2 -> {
                // Missing track ids are sent as empty strings, so the report is still made.
                HomeAthenaHelper.reportPageSubModuleClick(
                    HomeFragment.currentPageName,
                    HomeFragment.currentPageId,
                    fragment.tabModuleBean?.setting?.track?.module_id ?: "",
                    "fixNav",
                    "2",
                    fragment.tabModuleBean?.setting?.track?.sub_module_id ?: "",
                    "Message"
                )
                if (TextUtils.isEmpty(SpUtils.getString2("USERKEY"))) {
                    LoginNavigator.openLogin(fragment.context, 2)
                } else {
                    LoginNavigator.openMessages(fragment.context)
                }
            }
            3 -> {
                // The address is the configured base URL with /storeh5 appended.
                H5BrowseActivity.startWithUrl(
                    fragment.requireActivity(),
                    "${ApiConfig.baseUrl}/storeh5"
                )
            }
            else -> {
                // Uses the same logged-in check as action 2.
                if (TextUtils.isEmpty(SpUtils.getString2("USERKEY"))) {
                    LoginNavigator.openLogin(fragment.context, 2)
                } else {
                    H5BrowseActivity.startWithUrl(
                        fragment.requireActivity(),
                        ApiConfig.accountUrl()
                    )
                }
            }
        }
    }
}
