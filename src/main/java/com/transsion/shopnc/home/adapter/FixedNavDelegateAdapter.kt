/*
 * Builds one fixed navigation header for a vlayout DelegateAdapter list: a rounded container with
 * an optional search bar, an optional message icon and a TabLayout whose tabs come from dataList
 * entries. onBindViewHolder does all setup once, guarded by the bound flag, and onCreateViewHolder
 * clears that flag so each newly inflated view gets configured. Taps and tab selections go to
 * separate listener objects that receive this adapter and the bound position. HomeSetting supplies
 * colors, radius and visibility switches, and the layout defaults stay where a value is missing.
 */
package com.transsion.shopnc.home.adapter

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import app.address.callbacks.ActivityRunnable
import app.click.ClickActionListener
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.chad.library.adapter.base.BaseViewHolder
import com.egatee.store.R
import com.google.android.material.tabs.TabLayout
import com.transsion.shopnc.goods.detailnew.DetailClickListener
import com.transsion.shopnc.home.HomeClickListener
import com.transsion.shopnc.home.HomeFragment
import com.transsion.shopnc.home.HomeLinkAndUrlData
import com.transsion.shopnc.home.HomeSetting
import com.transsion.shopnc.home.HomeTracker
import layouthelper.ShopAdapterConfig
import outline.RoundOutlineProvider
import java.lang.reflect.Field

class FixedNavDelegateAdapter(
    context: Context,
    layoutHelper: ShopAdapterConfig,
    @JvmField val dataList: List<*>?,
    val setting: HomeSetting?,
    val iHomeClickListener: HomeClickListener,

) : DelegateAdapter.Adapter<RecyclerView.ViewHolder>() {
    val context: Context? = context
    val layoutHelper: LayoutHelper = layoutHelper
    /**
     * The section always holds one row, whatever the size of dataList; the list feeds the tabs,
     * not the rows.
     */
    private val itemCount = 1
    var pendingNavIndex: Int = 0
    /**
     * Kept on the adapter, not on the holder; once true, later binds return at once and do not
     * repeat the setup.
     */
    var bound = false


    override fun onCreateLayoutHelper(): LayoutHelper {
        return layoutHelper
    }


    override fun getItemCount(): Int {
        return itemCount
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as BaseViewHolder
        if (!bound) {
            bound = true
            context ?: return
            // Module exposure is reported once for each configured view. The module id comes from
            // the entry at position, cast to HomeLinkAndUrlData, and is an empty string when the
            // list, entry or track is null.
            HomeTracker.trackModuleExposure(
                HomeFragment.currentPageName,
                HomeFragment.currentPageId,
                (dataList?.get(position) as HomeLinkAndUrlData?)?.track?.module_id ?: "",
                "fixNav", "2"
            )
            //region load view
            val llHomeFixedNavigation = viewHolder.getView<LinearLayout>(R.id.llHomeFixedNavigation)
            if (setting != null) {
                val provider = RoundOutlineProvider(setting.borderRadius, 1, llHomeFixedNavigation)
                llHomeFixedNavigation.clipToOutline = true
                llHomeFixedNavigation.outlineProvider = provider
            }
            val homeSetting = setting
            val llHomeFixSearch = viewHolder.getView<LinearLayout>(R.id.llHomeFixSearch)
            val llHomeSearch = viewHolder.getView<LinearLayout>(R.id.llHomeSearch)
            val etHomeSearch = viewHolder.getView<EditText>(R.id.etHomeSearch)
            // The search row and the text field get the same listener class, which differs only in
            // its trailing argument.
            llHomeSearch.setOnClickListener(FixedNavClickListener(this, position, context, homeSetting, 0))
            etHomeSearch.setOnClickListener(FixedNavClickListener(this, position, context, homeSetting, 1))
            // Only the value 1 shows the search strip; any other value or a null setting hides it.
            if (homeSetting?.isShowSearch == 1) {
                llHomeFixSearch.visibility = View.VISIBLE
                if (setting != null) {
                    val provider = RoundOutlineProvider(setting.borderRadius, 1, llHomeFixSearch)
                    llHomeFixSearch.clipToOutline = true
                    llHomeFixSearch.outlineProvider = provider
                }
            } else {
                llHomeFixSearch.visibility = View.GONE
            }
            // Only emptiness is checked, so the value must be a format that Color.parseColor
            // accepts, such as #RRGGBB, or the call throws.
            if (!TextUtils.isEmpty(homeSetting?.backgroundColor)) {
                llHomeFixedNavigation.setBackgroundColor(Color.parseColor(homeSetting?.backgroundColor))
            }
            homeSetting?.search?.rightIcon?.let { rightIcon ->
                val rlHomeMessage = viewHolder.getView<RelativeLayout>(R.id.rlHomeMessage)
                if (rightIcon.isShow == 1) {
                    rlHomeMessage.visibility = View.VISIBLE
                    rlHomeMessage.setOnClickListener(ClickActionListener(this, position, context))
                } else {
                    rlHomeMessage.visibility = View.GONE
                }
            }
            // 搜索设置
            homeSetting?.search?.let { search ->
                if (search.placeholder.isNullOrEmpty())
                    etHomeSearch.hint = context.getString(R.string.I_looking_for)
                else
                    etHomeSearch.hint = search.placeholder
            }
            //endregion
            //region tabLayout setting
            val tabLayout = viewHolder.getView<TabLayout>(R.id.tlFixedNavigation)
            val homeHighLightColor = homeSetting?.highLightColor
            val homeTextColor = homeSetting?.textColor
            // Both colors must be present. The highlight color drives the indicator and the
            // selected text, and the plain color drives unselected text.
            if (!homeHighLightColor.isNullOrEmpty() && !homeTextColor.isNullOrEmpty()) {
                tabLayout.setSelectedTabIndicatorColor(Color.parseColor(homeSetting?.highLightColor))
                tabLayout.setTabTextColors(Color.parseColor(homeSetting?.textColor), Color.parseColor(homeSetting?.highLightColor))
            }
            tabLayout.addOnTabSelectedListener(FixedNavTabListener(this, position))
            if (dataList != null) {
                // Tabs are added only to an empty TabLayout, so rebinding the same view does not
                // duplicate them.
                if (tabLayout.tabCount == 0) {
                    (0 until dataList.size).forEach {
                        // Only entries whose type is null or "product" become tabs, so tab indices
                        // can differ from list indices. For example, entries [product A, link B,
                        // product C] give tab A at 0 and tab C at 1.
                        if ((dataList[it] as HomeLinkAndUrlData).type == null || (dataList[it] as HomeLinkAndUrlData).type == "product")
                            tabLayout.addTab(tabLayout.newTab().setText((dataList[it] as HomeLinkAndUrlData).text))
                    }
                }
                tabLayout.post(ActivityRunnable(8, tabLayout, this))
                for (i in 0 until tabLayout.tabCount) {
                    val tab: TabLayout.Tab? = tabLayout.getTabAt(i)
                    if (tab != null) {
                        // Reflection reads the private "view" field of TabLayout.Tab to reach the
                        // tab's view; if the field is absent, NoSuchFieldException is thrown.
                        val field: Field = tab::class.java.getDeclaredField("view")
                        field.isAccessible = true
                        val obj = field.get(tab) as View
                        // The tag stores the tab index for the click listener, which receives the
                        // full unfiltered list.
                        obj.tag = i
                        @Suppress("UNCHECKED_CAST")
                        obj.setOnClickListener(DetailClickListener(dataList as List<HomeLinkAndUrlData>?, obj, this, tab))
                    }
                }
            }
            //endregion
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Clearing the flag here gives a fresh holder the full setup on its first bind.
        bound = false
        return BaseViewHolder(
            LayoutInflater.from(context)
                .inflate(R.layout.item_home_fixed_navigation, parent, false)
        )
    }

    override fun getItemViewType(position: Int): Int {
        return 2
    }

}
