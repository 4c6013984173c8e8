package com.transsion.shopnc.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.chad.library.adapter.base.BaseViewHolder
import com.egatee.store.R
import com.transsion.shopnc.goods.productlist.LoadMoreStyle
import com.transsion.shopnc.home.HomeClickListener
import com.transsion.shopnc.home.HomeFragment
import com.transsion.shopnc.home.HomeGoodsData
import com.transsion.shopnc.home.HomeModuleBean
import com.transsion.shopnc.home.HomeTracker
import com.transsion.shopnc.home.TabGoodsDecoration
import com.transsion.shopnc.widget.MyRecycleView
import layouthelper.ShopAdapterConfig

/**
 * Wraps a whole horizontal product row as one item inside the vlayout delegate list.
 */
class GoodsHorizontalDelegateAdapter(
    private val loadMoreFlag: Int,
    private val context: Context,
    private val layoutHelper: ShopAdapterConfig,
    val moduleBean: HomeModuleBean?,
    private val homeClickListener: HomeClickListener,
    private val goodsList: MutableList<HomeGoodsData>?
) : DelegateAdapter.Adapter<RecyclerView.ViewHolder>() {
    private var goodsAdapter: GoodsHorizontalAdapter? = null
    /**
     * The module always occupies exactly one cell, which holds the inner horizontal list.
     */
    private val itemCount: Int = 1
    override fun getItemViewType(position: Int): Int {
        return 4
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        return layoutHelper
    }

    override fun getItemCount(): Int {
        return itemCount
    }

    /**
     * Guards the one-time setup so rebinding the same holder does not add another item decoration
     * or tracking call; it is reset whenever a new holder is created.
     */
    private var bound = false
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as BaseViewHolder
        if (bound.not()) {
            bound = true
            // When the goods list is null, the flag is already set, so setup is never retried for
            // this holder.
            val context: Context = this.context ?: return
            val goods: MutableList<HomeGoodsData> = this.goodsList ?: return

            HomeTracker.trackModuleExposure(
                HomeFragment.currentPageName,
                HomeFragment.currentPageId,
                moduleBean?.setting?.track?.module_id ?: "",
                "products", "4"
            )

            val mLayoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            viewHolder.getView<MyRecycleView>(R.id.mrvHomeGoods)
                .apply goodsView@{
                    layoutManager = mLayoutManager
                    // loadMoreFlag is passed in as the sales-volume mode, so the value that turns
                    // on loading more also decides how sales volume is handled.
                    goodsAdapter =
                        GoodsHorizontalAdapter(
                            loadMoreFlag,
                            moduleBean?.setting?.track?.module_id ?: "",
                            moduleBean?.setting?.track?.sub_module_id ?: "",
                            "products"
                        )
                    addItemDecoration(TabGoodsDecoration(context))
                    if (loadMoreFlag != 0) {
                        goodsAdapter?.apply {
                            setLoadMoreView(LoadMoreStyle(1))
                            setEnableLoadMore(true)
                            // Load more is tied to this inner RecyclerView, and the request goes
                            // back to the home listener with this module.
                            setOnLoadMoreListener({
                                // 加载更多商品
                                homeClickListener.hideLoading()
                            }, this@goodsView)
                        }
                    }
                    adapter = goodsAdapter
                    goodsAdapter?.onItemClickListener =
                        (HomeItemClickListener(this@GoodsHorizontalDelegateAdapter, goods, context, 0))
                    // The delegate's own list is handed over, so later changes to it through the
                    // inner adapter are seen by the item click listener that shares it.
                    goodsAdapter?.setNewData(goods)
                }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        this.bound = false
        val inflate = LayoutInflater.from(context).inflate(
            R.layout.item_goods_horizontal,
            parent,
            false
        )
        return BaseViewHolder(inflate)
    }
}
