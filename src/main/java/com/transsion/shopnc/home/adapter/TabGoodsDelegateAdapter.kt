/*
 * Shows one home-page row with a TabLayout of product tabs and, below it, either a ViewPager2 of
 * tab pages or a single horizontal product list. The first bind of each created view tracks module
 * exposure, applies the tab colours and collects the tabs that have products. It then picks the
 * layout from the display value of the bound entry, and later binds of the same view do nothing.
 * TabGoodsPagerAdapter builds the pages and reads pageType, homeClickListener and fragmentListener
 * back from this adapter.
 */
package com.transsion.shopnc.home.adapter

import com.facebook.login.widget.k_2
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.chad.library.adapter.base.BaseViewHolder
import com.egatee.store.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.transsion.shopnc.goods.search.SearchListCallbacks
import com.transsion.shopnc.home.CartFlyAnimator
import com.transsion.shopnc.home.HomeClickListener
import com.transsion.shopnc.home.HomeFragment
import com.transsion.shopnc.home.HomeModuleBean
import com.transsion.shopnc.home.HomeTabGoodsData
import com.transsion.shopnc.home.HomeTracker
import com.transsion.shopnc.home.TabGoodsDecoration
import com.transsion.shopnc.widget.MyRecycleView
import layouthelper.ShopAdapterConfig

/**
 * 商品适配器
 */
open class TabGoodsDelegateAdapter(val pageType: Int,
                                   private val context: Context,
                                   private val layoutHelper: ShopAdapterConfig,
                                   @JvmField val item: HomeModuleBean,
                                   val homeClickListener: HomeClickListener,
                                   private val tabGoodsList: List<HomeTabGoodsData>?) : DelegateAdapter.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateLayoutHelper(): LayoutHelper {
        return layoutHelper
    }

    /**
     * The block is one row, so the whole tab area lives in a single view holder.
     */
    override fun getItemCount(): Int {
        return 1
    }

    /**
     * Read once, during the first bind of a view, to choose which tab to select.
     */
    @JvmField var selectedTabIndex = 0
    /**
     * 绑定tab
     */
    private var hasBoundTabs = false
    /**
     * TabGoodsPagerAdapter reads this as each page is created, so a value set later does not reach
     * pages that already exist.
     */
    var fragmentListener: CartFlyAnimator? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // A new view has no tabs or adapters yet, so the flag is cleared to let the next bind set
        // them up once.
        hasBoundTabs = false
        return BaseViewHolder(
                LayoutInflater.from(context).inflate(
                        R.layout.item_home_top_menu,
                        parent,
                        false
                )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as BaseViewHolder
        // Stops rebinds of the same view from adding another tab listener, decoration or adapter.
        if (!hasBoundTabs) {
            hasBoundTabs = true
            val context = context ?: return
            val myTabLayout = holder.getView<TabLayout>(R.id.tlHomeTopMenu)
            val vp2 = holder.getView<ViewPager2>(R.id.vpHomeTabGoods)
            val nestedGoods = holder.getView<MyRecycleView>(R.id.mrvHomeTabGoods)
            item.setting?.let { setting ->
                val pageName = HomeFragment.currentPageName
                val pageId = HomeFragment.currentPageId
                val moduleId = setting.track?.module_id ?: ""
                HomeTracker.trackModuleExposure(pageName, pageId, moduleId, "tabs", "5")
                val map = HashMap<Int, HomeTabGoodsData>()
                // Both colours must be non-empty, and Color.parseColor throws
                // IllegalArgumentException on a string it cannot parse.
                if (setting.textColor?.isNotEmpty() == true && setting.highLightColor?.isNotEmpty() == true) {
                    myTabLayout.setTabTextColors(
                            Color.parseColor(setting.textColor),
                            Color.parseColor(setting.highLightColor)
                    )
                }
                tabGoodsList?.let { tabList ->
                    val tabLabels = ArrayList<String>()
                    // Keeps only tabs with a non-null, non-empty product list, keyed by their
                    // original index so the keys can have gaps. For products [a], [], [b] the map
                    // holds keys 0 and 2 plus two labels. A null text becomes an empty label.
                    for ((index, im) in tabList.withIndex()) {
                        if (im.product != null && im.product?.isNotEmpty() != false) {
                            map[index] = tabList[index]
                            val text = if (tabList[index].text == null) {
                                ""
                            } else {
                                tabList[index].text ?: ""
                            }
                            tabLabels.add(text)
                        }
                    }
                    // The tab is selected before the listener is added, so this selection never
                    // reaches TabGoodsSelectedListener. If no tab exists at that index yet,
                    // nothing is selected.
                    val tab = myTabLayout.getTabAt(selectedTabIndex)
                    if (tab != null) {
                        tab.select()
                    }
                    myTabLayout.addOnTabSelectedListener(
                            TabGoodsSelectedListener(
                                    this,
                                    tabList,
                                    position
                            )
                    )
                    // The entry at the bound position decides the layout: display 1 uses paged
                    // tabs, while any other value or a missing entry uses the horizontal list.
                    if (tabList.getOrNull(position)?.display == 1) {
                        vp2.visibility = View.VISIBLE
                        nestedGoods.visibility = View.GONE
                        // TabGoodsPagerAdapter casts its context to FragmentActivity, so for any
                        // other context no pager adapter or mediator is attached.
                        if (context is FragmentActivity) {
                            vp2.adapter = TabGoodsPagerAdapter(context, map, this)
                            val callbacks = SearchListCallbacks(tabLabels, 5)
                            TabLayoutMediator(myTabLayout, vp2, callbacks).attach()
                        }
                    } else {
                        vp2.visibility = View.GONE
                        nestedGoods.visibility = View.VISIBLE
                        // Only the bound entry's products are listed, and only when that entry has
                        // a product list.
                        if (tabList.isNotEmpty()) {
                            if (tabList[position].product != null) {
                                nestedGoods.layoutManager =
                                        LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                                val rv = pageType
                                val id = tabList[position].track?.module_id ?: ""
                                val sId = tabList[position].track?.sub_module_id ?: ""
                                val weekAdapter = GoodsHorizontalAdapter(rv, id, sId, "tabs")
                                nestedGoods.adapter = weekAdapter
                                nestedGoods.addItemDecoration(TabGoodsDecoration(context))
                                // The click position indexes the same product list given to
                                // setNewData below, and a null spuId or skuId is passed on as an
                                // empty string.
                                weekAdapter.setOnItemClickListener { _, _, pos ->
                                    tabList[position].product?.get(pos)?.run {
                                        k_2.openGoodsDetailBySku(context, spuId ?: "", skuId ?: "")
                                    }
                                }
                                weekAdapter.setNewData(tabList[position].product)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Every position reports the same fixed view type.
     */
    override fun getItemViewType(position: Int): Int {
        return 5
    }
}
