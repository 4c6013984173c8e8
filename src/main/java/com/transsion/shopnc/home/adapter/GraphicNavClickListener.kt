/*
 * Handles a tap on one graphic-navigation entry. It looks up the entry's link in the adapter's
 * item groups, reports the click to HomeAthenaHelper and HomeTracker, and then routes it.
 * Custom-page and home-navigation links go by page id to the adapter's homeClickListener, and any
 * other link goes to HomeTracker.openLink.
 */
package com.transsion.shopnc.home.adapter

import com.transsion.shopnc.home.HomeAthenaHelper
import android.view.View
import android.widget.LinearLayout
import com.transsion.shopnc.home.HomeBannerData
import com.transsion.shopnc.home.HomeFragment
import com.transsion.shopnc.home.HomeTracker

class GraphicNavClickListener constructor(
    private val adapter: GraphicNavViewpager2Adapter,
    private val groupPosition: Int,
    private val itemPosition: Int,
    private val bannerData: List<HomeBannerData>,
    private val layout: LinearLayout
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Nothing happens when the group has no graphicNavData or the entry has no link. The
        // tracking ids are read from bannerData at the same itemPosition.
        val link = adapter.items[groupPosition].graphicNavData?.get(itemPosition)?.link
        if (link != null) {
            HomeAthenaHelper.reportPageModuleClick(
                HomeFragment.currentPageId,
                HomeFragment.currentPageName
            )
            HomeTracker.trackModuleClick(
                HomeFragment.currentPageId,
                HomeFragment.currentPageName,
                bannerData[itemPosition].track?.module_id ?: "",
                "graphicNavigation",
                "12",
                bannerData[itemPosition].track?.sub_module_id ?: "",
                HomeTracker.mapLinkToPageName(link)
            )
            // Branch order decides routing, so a link containing both markers takes the customPage
            // path. If extractPageId returns null, the click is tracked but not routed.
            when {
                link.contains("customPage?pageId", false) -> {
                    HomeTracker.extractPageId(link)?.let { pageId ->
                        adapter.homeClickListener.showEmptyState(pageId)
                    }

                }
                link.contains("homeNavigation?pageId", false) -> {
                    HomeTracker.extractPageId(link)?.let { pageId ->
                        adapter.homeClickListener.loadModule(pageId)
                    }

                }
                else -> {
                    HomeTracker.openLink(layout.context, link, adapter.moduleKey)
                }
            }

        }
    }
}
