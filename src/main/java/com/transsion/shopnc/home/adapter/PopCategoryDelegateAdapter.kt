/*
 * Renders one home-page block that shows a titled three-column grid of category entries taken from
 * a PopCategoryBean. The block is a single item with view type 19, using the shared
 * category-or-market layout. On each bind it builds a new PopCategoryOrMarketChildAdapter and
 * feeds it bean.data. A tapped entry is sent to HomeTracker and then handed to
 * StoreManger.openCategory. A null bean binds nothing; a null data list still reports module
 * exposure but leaves the title and grid unset.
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

class PopCategoryDelegateAdapter(
    val context: Context,
    private val layoutHelper: ShopAdapterConfig,
    val bean: PopCategoryBean?
) :
    DelegateAdapter.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Always one row: the whole block, title plus nested grid, is a single item in the vlayout
     * list.
     */
    private val itemCount: Int = 1
    /**
     * Returns the ShopAdapterConfig the caller passed in, so where the block sits on the page is
     * decided outside this class.
     */
    override fun onCreateLayoutHelper(): LayoutHelper = layoutHelper
    override fun getItemCount() = itemCount
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only returns a BaseViewHolder, and it gives
        // access to getView below.
        holder as BaseViewHolder
        bean?.run {
            // Runs on every bind, so scrolling the block out and back in reports exposure again.
            HomeTracker.trackModuleExposure(
                HomeFragment.currentPageName,
                HomeFragment.currentPageId,
                setting?.track?.module_id.orEmpty(), "categoryH5", "19"
            )
            data?.let {
                holder.getView<TextView>(R.id.tvHomePopCategoryOrMarketTitle)
                    .text = context.getString(R.string.category)
                val recyclerView =
                    holder.getView<RecyclerView>(R.id.rvPopCategoryOrMarket)
                // A new child adapter is built on every bind; the module and sub-module ids fall
                // back to empty strings when setting or track is missing.
                val adapter = PopCategoryOrMarketChildAdapter(
                    setting?.track?.module_id.orEmpty(),
                    setting?.track?.sub_module_id ?: "", "categoryH5", "19"
                )
                // Three columns, so seven entries lay out as rows of 3, 3 and 1.
                recyclerView.layoutManager = GridLayoutManager(context, 3)
                recyclerView.adapter = adapter
                adapter.setNewData(it)
                // position comes from the child grid, which holds the same list passed to
                // setNewData, so it[position] is the tapped entry; the tracking call runs before
                // navigation.
                adapter.setOnItemClickListener { _, _, position ->
                    HomeTracker.trackSubModuleClick(
                        HomeFragment.currentPageName,
                        HomeFragment.currentPageId,
                        setting?.track?.module_id.orEmpty(),
                        "categoryH5",
                        "19",
                        setting?.track?.sub_module_id.orEmpty(),
                        it[position].marketing?.marketName.toString(),it[position].category?.id
                    )
                    StoreManger.openCategory(it[position], context)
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
        // Same value as the "19" module type string passed to HomeTracker and to the child
        // adapter.
        return 19
    }

}
