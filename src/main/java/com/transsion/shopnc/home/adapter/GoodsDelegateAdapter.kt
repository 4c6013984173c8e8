/*
 * Puts a whole goods module into a single vlayout item, with view type 6, that holds a nested
 * RecyclerView. On the first bind after a holder is created, it picks an item layout and a
 * staggered grid from columnType and builds a GoodsVerticalAdapter. It then connects child clicks
 * to GoodsChildClickListener, loads goodsList and registers the inner adapter with
 * homeClickListener. The bound flag limits this setup to once per created holder, and
 * onCreateViewHolder clears it. Counts typed in the inner rows come back through refreshAllGoods
 * together with the item's showPrice.
 */
package com.transsion.shopnc.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.chad.library.adapter.base.BaseViewHolder
import com.egatee.store.R
import com.transsion.shopnc.home.CartFlyAnimator
import com.transsion.shopnc.home.HomeClickListener
import com.transsion.shopnc.home.HomeFragment
import com.transsion.shopnc.home.HomeGoodsData
import com.transsion.shopnc.home.HomeModuleBean
import com.transsion.shopnc.home.HomeTracker
import com.transsion.shopnc.home.StaggeredGridSpacingItemDecoration
import utils.CacheSizeUtils
import layouthelper.ShopAdapterConfig
import app.util2.LoginNavigator

open class GoodsDelegateAdapter(
    val context: Context, val layoutHelper: ShopAdapterConfig,
    val bgColor: Int, val columnType: Int, val moduleBean: HomeModuleBean?,
    val goodsList: MutableList<HomeGoodsData>?,
    val homeClickListener: HomeClickListener
) : DelegateAdapter.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The module always takes up one outer row, and its goods scroll inside the nested list.
     */
    private val itemCount: Int = 1
    var goodsAdapter: GoodsVerticalAdapter? = null
    /**
     * Cleared in onCreateViewHolder, so only a fresh holder builds the nested list again, and
     * later binds of the same holder skip the setup.
     */
    var bound = false
    var itemListener: CartFlyAnimator? = null
    override fun onCreateLayoutHelper(): LayoutHelper {
        return layoutHelper
    }

    override fun getItemCount(): Int {
        return itemCount
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, pos: Int) {
        val baseViewHolder = holder as BaseViewHolder
        if (!bound) {
            bound = true
            // context is a non-null type, so only goodsList decides here. With a null goodsList
            // the row stays empty, and because bound is already true, binds of this holder do not
            // try again.
            if (context != null && goodsList != null) {
                HomeTracker.trackModuleExposure(
                    HomeFragment.currentPageName, HomeFragment.currentPageId,
                    moduleBean?.setting?.track?.module_id?:"",
                    "products", "6"
                )
                val rvGoodsVertical = baseViewHolder.getView<RecyclerView>(R.id.rvGoodsVertical)
                var layoutId: Int
                val layoutManager: RecyclerView.LayoutManager
                // A columnType of 2 uses two spans with the two-column item layout. Any other
                // non-zero value uses one span but keeps the two-column layout. A columnType of 0
                // uses one span with the one-column layout.
                if (columnType != 0) {
                    layoutId = R.layout.item_goods_two_columns
                    layoutManager = when (columnType) {
                        2 -> StaggeredGridLayoutManager(
                            2,
                            StaggeredGridLayoutManager.VERTICAL
                        )

                        else -> StaggeredGridLayoutManager(
                            1,
                            StaggeredGridLayoutManager.VERTICAL
                        )
                    }
                } else {
                    layoutManager = StaggeredGridLayoutManager(
                        1,
                        StaggeredGridLayoutManager.VERTICAL
                    )
                    layoutId = R.layout.item_goods_one_columns
                }
                rvGoodsVertical.layoutManager = layoutManager
                val moduleId = moduleBean?.setting?.track?.module_id?:""
                val subModule = moduleBean?.setting?.track?.subModule ?: ""
                goodsAdapter = GoodsVerticalAdapter(
                    layoutId, bgColor, columnType, moduleId,
                    subModule
                ) { skuId, layoutPosition: Int, count ->
                    val item = goodsList[layoutPosition]
                    // Only goodsAdapter is passed; the other adapter slots are null.
                    homeClickListener.refreshAllGoods(
                        skuId, item.showPrice
                            ?: "", layoutPosition, count,
                        null, goodsAdapter, null, null, null
                    )
                }

                rvGoodsVertical.adapter = goodsAdapter
                // Adds 10dp of spacing, converted to pixels, between goods cells.
                rvGoodsVertical.addItemDecoration(
                    StaggeredGridSpacingItemDecoration(
                        context,
                        CacheSizeUtils.dpToPx(context, 10.0)
                    )
                )

                // The cast requires the nested list's animator to be a SimpleItemAnimator. Turning
                // off change animations stops item updates from cross-fading.
                val itemAnimator = rvGoodsVertical.itemAnimator as SimpleItemAnimator
                itemAnimator.supportsChangeAnimations = false

                goodsAdapter!!.setOnItemChildClickListener(
                    GoodsChildClickListener(
                        context,
                        this, goodsAdapter!!, rvGoodsVertical, goodsList
                    )
                )
                // goodsAdapter was assigned just above; the unchecked cast hands the typed list
                // over as MutableList<Any?>.
                @Suppress("UNCHECKED_CAST")
                goodsAdapter!!.setNewData(goodsList as MutableList<Any?>?)
                // Registers the inner adapter so homeClickListener can refresh it later.
                homeClickListener.bindAdapters(goodsAdapter!!, null, null, null)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // A new holder has an empty nested list, so setup has to run again on its next bind.
        bound = false
        return BaseViewHolder(
            LayoutInflater.from(context).inflate(
                R.layout.item_home_goods_vertical, parent,
                false
            )
        )
    }

    override fun getItemViewType(position: Int): Int {
        // Every position reports view type 6.
        return 6
    }


}
