/*
 * Handles a click on one cell of a magic-cube grid. The constructor's type picks which imageData
 * entry to read and which of two HomeTracker events to send. When that entry's link is non-null,
 * the click is tracked and the link is then passed to the adapter's handleLink with the stored
 * context. Each listener is fixed to one cell when it is built and reads only its constructor
 * arguments and HomeFragment's current page fields.
 */
package com.transsion.shopnc.home.adapter

import android.content.Context
import android.view.View
import com.transsion.shopnc.home.HomeFragment
import com.transsion.shopnc.home.HomeLinkAndUrlData
import com.transsion.shopnc.home.HomeSetting
import com.transsion.shopnc.home.HomeTracker

// type selects which cube cell was clicked and which tracking event is sent
class MagicCubeClickListener(private val imageData: List<HomeLinkAndUrlData>, private val setting: HomeSetting, private val adapter: MagicCubeDelegateAdapter, private val context: Context, private val type: Int) :View.OnClickListener {
    /**
     * Every branch follows one pattern: a null link makes the click do nothing, with no event and
     * no navigation, and otherwise tracking runs before handleLink. The list must hold an entry at
     * each index that a type reads, or indexing throws IndexOutOfBoundsException.
     */
    override fun onClick(v: View?) {
        when(type) {
            0 -> {
                // Types 0, 3, 4, 5, 6 and 7 send trackModuleClick with the current page name and
                // id, the fixed module name "magicCube" and code "15". Missing track ids and a
                // null url are sent as empty strings.
                imageData[0].link?.let {
                    HomeTracker.trackModuleClick(
                        HomeFragment.currentPageName,
                        HomeFragment.currentPageId,
                        setting.track?.module_id ?: "",
                        "magicCube",
                        "15",
                        setting.track?.sub_module_id ?: "",
                        imageData[0].url ?: ""
                    )
                    adapter.handleLink(context, it) }
            }
            1 -> {
                // Types 1, 2, 8, 9, 10 and any other value send trackMagicCubeClick. Its page
                // argument comes from the link itself through mapLinkToPageName, not from
                // HomeFragment's current page.
                imageData[3].link?.let {
                    HomeTracker.trackMagicCubeClick(
                        setting.track?.tabModule ?: "",
                        HomeTracker.mapLinkToPageName(it),
                        setting.track?.module ?: "",
                        imageData[3].url ?: ""
                    )
                    adapter.handleLink(context, it) }

            }
            2 -> {
                // Index 4 is the highest index read, so a list with fewer than five entries throws
                // when type is 2.
                imageData[4].link?.let {
                    HomeTracker.trackMagicCubeClick(
                        setting.track?.tabModule ?: "",
                        HomeTracker.mapLinkToPageName(it),
                        setting.track?.module ?: "",
                        imageData[4].url ?: ""
                    )
                    adapter.handleLink(context, it) }
            }
            3 -> {
                // Type number and list index differ here: type 3 reads index 1, and type 7 reads
                // index 3.
                imageData[1].link?.let {
                    HomeTracker.trackModuleClick(
                        HomeFragment.currentPageName,
                        HomeFragment.currentPageId,
                        setting.track?.module_id ?: "",
                        "magicCube",
                        "15",
                        setting.track?.sub_module_id ?: "",
                        imageData[1].url ?: ""
                    )
                    adapter.handleLink(context, it) }

            }
            4 -> {
                imageData[2].link?.let {
                    HomeTracker.trackModuleClick(
                        HomeFragment.currentPageName,
                        HomeFragment.currentPageId,
                        setting.track?.module_id ?: "",
                        "magicCube",
                        "15",
                        setting.track?.sub_module_id ?: "",
                        imageData[2].url ?: ""
                    )
                    adapter.handleLink(context, it) }
            }
            5 -> {
                // Types 4, 5, 6, 8 and the else branch all read index 2, so they open the same
                // link and differ only in which tracking call they send.
                imageData[2].link?.let {
                    HomeTracker.trackModuleClick(
                        HomeFragment.currentPageName,
                        HomeFragment.currentPageId,
                        setting.track?.module_id ?: "",
                        "magicCube",
                        "15",
                        setting.track?.sub_module_id ?: "",
                        imageData[2].url ?: ""
                    )
                    adapter.handleLink(context, it) }
            }
            6 -> {
                imageData[2].link?.let {
                    HomeTracker.trackModuleClick(
                        HomeFragment.currentPageName,
                        HomeFragment.currentPageId,
                        setting.track?.module_id ?: "",
                        "magicCube",
                        "15",
                        setting.track?.sub_module_id ?: "",
                        imageData[2].url ?: ""
                    )
                    adapter.handleLink(context, it) }
            }
            7 -> {
                imageData[3].link?.let {
                    HomeTracker.trackModuleClick(
                        HomeFragment.currentPageName,
                        HomeFragment.currentPageId,
                        setting.track?.module_id ?: "",
                        "magicCube",
                        "15",
                        setting.track?.sub_module_id ?: "",
                        imageData[3].url ?: ""
                    )
                    adapter.handleLink(context, it) }
            }
            8 -> {
                imageData[2].link?.let {
                    HomeTracker.trackMagicCubeClick(
                        setting.track?.tabModule ?: "",
                        HomeTracker.mapLinkToPageName(it),
                        setting.track?.module ?: "",
                        imageData[2].url ?: ""
                    )
                    adapter.handleLink(context, it) }
            }
            9 -> {
                // Type 9 reads the first entry, the same one as type 0, but reports it through the
                // magic-cube event instead of the module event.
                imageData[0].link?.let {
                    HomeTracker.trackMagicCubeClick(
                        setting.track?.tabModule ?: "",
                        HomeTracker.mapLinkToPageName(it),
                        setting.track?.module ?: "",
                        imageData[0].url ?: ""
                    )
                    adapter.handleLink(context, it) }
            }
            10 -> {
                imageData[1].link?.let {
                    HomeTracker.trackMagicCubeClick(
                        setting.track?.tabModule ?: "",
                        HomeTracker.mapLinkToPageName(it),
                        setting.track?.module ?: "",
                        imageData[1].url ?: ""
                    )
                    adapter.handleLink(context, it) }
            }
            else -> {
                // Any type outside 0 to 10, including negative values, falls back to index 2 with
                // the magic-cube event.
                imageData[2].link?.let {
                    HomeTracker.trackMagicCubeClick(
                        setting.track?.tabModule ?: "",
                        HomeTracker.mapLinkToPageName(it),
                        setting.track?.module ?: "",
                        imageData[2].url ?: ""
                    )
                    adapter.handleLink(context, it) }
            }
        }
    }

}
