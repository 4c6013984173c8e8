/*
 * Builds one HomeFragment per tab in the host's tabModuleBean, or a single page when it has no
 * data. getItem writes the tab's pageId into the host and passes it on with the seller ids, type 0
 * and the position.
 */
package com.transsion.shopnc.home

import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class TabHomeFragmentPagerAdapter(
    private val fragment: TabHomeFragment,
    fragmentManager: FragmentManager
) : FragmentPagerAdapter(fragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {


    override fun getCount(): Int {
        return fragment.tabModuleBean?.data?.size ?: 1
    }

    override fun getItem(position: Int): Fragment {
        val tab = fragment.tabModuleBean?.data?.get(position)
        val linkStr: String? = tab?.link
        if (!linkStr.isNullOrEmpty()) {
            // The first four characters are skipped before parsing, so a link must be at least
            // that long. A remainder of "home?pageId=12" yields "12"; with no pageId parameter the
            // result is "".
            fragment.pageId = Uri.parse(linkStr.substring(4, linkStr.length)).getQueryParameter("pageId") ?: ""
        }
        val sellerId = fragment.sellerId
        val sellerUserId = fragment.sellerUserId
        // A tab without a link carries no pageId of its own.
        val pageId = if (tab != null && linkStr.isNullOrEmpty()) "" else fragment.pageId
        return HomeFragment()
            .apply {
                arguments = Bundle().apply {
                    putString("seller_id", sellerId)
                    putString("seller_user_id", sellerUserId)
                    putInt("type", 0)
                    putString("pageId", pageId)
                    putInt("tabPosition", position)
                }
            }
    }

    override fun getItemId(position: Int): Long {
        // FragmentPagerAdapter names pages by this id and reuses an existing fragment instead of
        // calling getItem; with no data the id is 0.
        return fragment.tabModuleBean?.data?.get(position)?.hashCode()?.toLong() ?: 0L
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return fragment.tabModuleBean?.data?.get(position)?.text
    }
}
