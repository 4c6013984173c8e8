/*
 * Moves the new-user section's tab selection one step back or forward when an arrow is clicked. It
 * keeps the adapter's tabIndex, the TabLayout selection and the shown business line in step. The
 * adapter's tabIndex is the shared state: it is changed, wrapped and then used to pick both the
 * tab and the businessLines entry, so the list is indexed the same way as the tabs.
 */
package com.transsion.shopnc.home.adapter

import android.view.View
import com.google.android.material.tabs.TabLayout
import com.transsion.shopnc.home.BusinessLines
import com.transsion.shopnc.home.HomeFragment
import com.transsion.shopnc.home.HomeTracker
import com.transsion.shopnc.home.NewUserCouponBean

// direction 0 moves to the previous tab, any other value to the next one, wrapping around
class TabArrowClickListener(private val businessLines: List<BusinessLines>, private val tabLayout: TabLayout, private val adapter:NewUserDelegateAdapter, private val newUserCouponBean: NewUserCouponBean, private val direction: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when(direction) {
            0 -> {
                if (businessLines.isEmpty().not() ||  tabLayout.tabCount >= adapter.tabIndex) {
                    // The index is decremented and then wrapped: with 4 tabs, index 0 becomes -1
                    // and is reset to 3.
                    adapter.tabIndex--
                    if (adapter.tabIndex < 0) {
                        adapter.tabIndex = tabLayout.tabCount - 1
                    }
                    tabLayout.getTabAt(adapter.tabIndex)?.select()
                    // showTab receives the id of the newly selected line, and a null id is sent as
                    // an empty string.
                    adapter.homeClickListener.showTab(1, businessLines[adapter.tabIndex].id?: "")
                    HomeTracker.trackModuleClick(
                        HomeFragment.currentPageName,
                        HomeFragment.currentPageId,
                        newUserCouponBean.setting?.track?.module_id ?: "",
                        "specialForNewbie",
                        "23",
                        newUserCouponBean.setting?.track?.sub_module_id ?: "",
                        businessLines[adapter.tabIndex].id ?: ""
                    )
                }
            }
            else -> {
                if (businessLines.isEmpty().not() ||  tabLayout.tabCount >= adapter.tabIndex) {
                    // The index is incremented and then wrapped: with 4 tabs, index 3 becomes 4,
                    // which is not below tabCount, so it resets to 0.
                    adapter.tabIndex++
                    if (adapter.tabIndex >= tabLayout.tabCount) {
                        adapter.tabIndex = 0
                    }
                    tabLayout.getTabAt(adapter.tabIndex)?.select()
                    adapter.homeClickListener.showTab(1, businessLines[adapter.tabIndex].id?: "")
                    // tabIndex has already been updated at this point, so the tracked id is that
                    // of the tab now selected.
                    HomeTracker.trackModuleClick(
                        HomeFragment.currentPageName,
                        HomeFragment.currentPageId,
                        newUserCouponBean.setting?.track?.module_id ?: "",
                        "specialForNewbie",
                        "23",
                        newUserCouponBean.setting?.track?.sub_module_id ?: "",
                        businessLines[adapter.tabIndex].id ?: ""
                    )
                }
            }
        }
    }
}
