/*
 * Keeps a region picker's list matched to the selected tab of a TabLayout. Selecting tab 0, 1 or 2
 * records the position in fragment.pageIndex and swaps the shared regionAdapter to regionList,
 * cityList or districtList.
 */
package com.transsion.shopnc.member.account.login

import com.google.android.material.tabs.TabLayout

class RegisterTabSelectedListener(
    private val fragment: RegisterFragment,
    private val tabLayout: TabLayout
) : TabLayout.OnTabSelectedListener {

    /**
     * This is also where the select() call in onTabSelected lands, because the tab is already
     * selected, so nothing happens twice.
     */
    override fun onTabReselected(tab: TabLayout.Tab) {
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        // pageIndex is stored first so the fragment can tell which level is showing.
        fragment.pageIndex = tab.position
        tabLayout.getTabAt(fragment.pageIndex)?.select()
        when (fragment.pageIndex) {
            0 -> {
                // A null or empty list leaves the adapter showing the previous level's data, and a
                // position above 2 changes nothing.
                if (!fragment.regionList.isNullOrEmpty()) {
                    fragment.regionAdapter.setNewData(fragment.regionList)
                }
            }
            1 -> {
                if (!fragment.cityList.isNullOrEmpty()) {
                    fragment.regionAdapter.setNewData(fragment.cityList)
                }
            }
            2 -> {
                if (!fragment.districtList.isNullOrEmpty()) {
                    fragment.regionAdapter.setNewData(fragment.districtList)
                }
            }
        }
    }
}
