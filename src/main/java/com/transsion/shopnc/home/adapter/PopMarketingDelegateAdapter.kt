/*
 * Renders one home-page block that shows a titled two-column grid of market entries taken from a
 * PopCategoryBean. It follows the category block: a single item with view type 20, the shared
 * category-or-market layout, and a new PopCategoryOrMarketChildAdapter on each bind, with module
 * name "marketing" and type "20". A tapped entry is sent to HomeTracker with its marketing name
 * and id and then handed to StoreManger.openMarketing. A null bean binds nothing; a null data list
 * still reports module exposure but leaves the title and grid unset.
 */
package com.transsion.shopnc.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.chad.library.adapter.base.BaseViewHolder
import com.egatee.store.R
import com.transsion.shopnc.home.HomeFragment
import com.transsion.shopnc.home.HomeTracker
import com.transsion.shopnc.home.PopCategoryBean
import layouthelper.ShopAdapterConfig

class PopMarketingDelegateAdapter(
    val context: Context,
    private val layoutHelper: ShopAdapterConfig,
    val bean: PopCategoryBean?
) : DelegateAdapter.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The block is one row no matter how many entries data holds.
     */
    private val itemCount: Int = 1
    override fun onCreateLayoutHelper(): LayoutHelper = layoutHelper
    override fun getItemCount() = itemCount
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as BaseViewHolder
        bean?.run {
            HomeTracker.trackModuleExposure(HomeFragment.currentPageName,
                HomeFragment.currentPageId,setting?.track?.module_id.orEmpty(),"marketing","20")
            // Only a non-null data list fills the title and grid; an empty list still builds them,
            // giving the title over an empty grid.
            data?.let {
                holder.getView<TextView>(R.id.tvHomePopCategoryOrMarketTitle).text =
                    context.getString(R.string.markets)
                val recyclerView = holder.getView<RecyclerView >(R.id.rvPopCategoryOrMarket)
                val adapter = PopCategoryOrMarketChildAdapter(setting?.track?.module_id.orEmpty(),
                    setting?.track?.sub_module_id?:"",
                "marketing",
                "20")
                // Two columns, so five markets lay out as rows of 2, 2 and 1.
                recyclerView.layoutManager = GridLayoutManager(context, 2)
                recyclerView.adapter = adapter
                adapter.setNewData(it)
                // position indexes the same list given to setNewData; a missing marketName is sent
                // as an empty string and the marketing id goes last.
                adapter.setOnItemClickListener { _, _, position ->
                        HomeTracker.trackSubModuleClick(HomeFragment.currentPageName,
                            HomeFragment.currentPageId,
                            setting?.track?.module_id.orEmpty(),
                            "marketing",
                            "20",
                            setting?.track?.sub_module_id.orEmpty(),
                            it[position].marketing?.marketName.orEmpty(),it[position].marketing?.id)
                    StoreManger.openMarketing(it[position], context)
                }
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BaseViewHolder(
            LayoutInflater.from(context)
                .inflate(R.layout.item_home_pop_category_or_market, parent, false)
        )
    }

    override fun getItemViewType(position: Int): Int {
        // Same value as the "20" module type string used for tracking and for the child adapter.
        return 20
    }

}
