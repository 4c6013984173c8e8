/*
 * Shows the flash-sale list as one row of a vlayout DelegateAdapter, and that row holds a vertical
 * RecyclerView. Each bind gives the inner list a fresh ShopFlashSaleAdapter loaded with the
 * records. Item clicks and child clicks on the inner list go to ClickDispatcher and MultiCallback,
 * and both receive this adapter and the same record list.
 */
package com.transsion.shopnc.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.aftersale.listener.ClickDispatcher
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.chad.library.adapter.base.BaseViewHolder
import com.egatee.store.R
import com.transsion.shopnc.home.HomeClickListener
import com.transsion.shopnc.home.HomeFragment
import com.transsion.shopnc.home.Record
import com.transsion.shopnc.home.TabGoodsDecoration
import layouthelper.ShopAdapterConfig
import app.callbacks.MultiCallback

/**
 * 限时抢购 限时购
 */
class ShopFlashSaleDelegateAdapter(
    private val context: FragmentActivity,
    private val layoutHelper: ShopAdapterConfig,
    private val records: List<Record>?,
    homeClickListener: HomeFragment
) : DelegateAdapter.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Kept as a HomeClickListener and handed to each ShopFlashSaleAdapter; its holders use it to
     * get the countdown request and to reset.
     */
    val clickListener: HomeClickListener = homeClickListener

    override fun onCreateLayoutHelper(): LayoutHelper {
        return layoutHelper
    }

    /**
     * The whole flash-sale block is a single row, and the nested list shows the individual
     * records.
     */
    override fun getItemCount(): Int {
        return 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BaseViewHolder(
            LayoutInflater.from(context).inflate(
                R.layout.item_shop_flash_sale,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val base = holder as BaseViewHolder
        val context = this.context ?: return
        // With no records the bind stops here, and the nested list keeps whatever it showed
        // before.
        val rateList = this.records ?: return
        val vertical = base.getView<RecyclerView>(R.id.rvVertical)
        val shopFlashSaleAdapter = ShopFlashSaleAdapter(clickListener)
        vertical.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        vertical.adapter = shopFlashSaleAdapter
        shopFlashSaleAdapter.setOnItemClickListener(ClickDispatcher(10, this, rateList))
        shopFlashSaleAdapter.setOnItemChildClickListener(
            MultiCallback(17, this, rateList)
        )
        // A recycled row keeps its decorations, so this check stops the spacing from being added
        // again on each rebind.
        if (vertical.itemDecorationCount == 0) {
            vertical.addItemDecoration(TabGoodsDecoration(context))
        }
        shopFlashSaleAdapter.setNewData(rateList)
    }

}
