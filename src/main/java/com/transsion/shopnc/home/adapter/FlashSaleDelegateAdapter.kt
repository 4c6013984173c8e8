/*
 * Binds the block's single row each time it is shown. It sets up the more controls from the module
 * setting, then one of two inner lists chosen by setting.column and filled from dataList, then the
 * optional background. Every bind builds a fresh inner adapter and fresh listeners, and the
 * listeners are handed this adapter.
 */
package com.transsion.shopnc.home.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.chad.library.adapter.base.BaseViewHolder
import com.egatee.store.R
import com.transsion.shopnc.home.CartFlyAnimator
import com.transsion.shopnc.home.HomeClickListener
import com.transsion.shopnc.home.HomeFlashSaleData
import com.transsion.shopnc.home.HomeModuleBean
import com.transsion.shopnc.widget.MyRecycleView
import app.store.event.PayListCallback
import layouthelper.ShopAdapterConfig
import utils.CacheSizeUtils

/**
 * The home page's flash-sale module ("discounts"): one row holding the sale's goods, in a
 * horizontal list for column 1 and a vertical list with add-to-cart controls otherwise, and the
 * "more" link when the setting asks for it. The same item layout as the shop flash sale.
 */
class FlashSaleDelegateAdapter(
    val context: Context,
    private val layoutHelper: ShopAdapterConfig,
    val dataList: List<HomeFlashSaleData>?,
    val item: HomeModuleBean,
    val homeListener: HomeClickListener,
    val pageSource: String?
) : DelegateAdapter.Adapter<RecyclerView.ViewHolder>() {

    /** Plays the fly-to-cart animation when a product is added from the list. */
    var cartFlyAnimator: CartFlyAnimator? = null

    /** The list of the vertical layout, which the add-to-cart controls read their rows from. */
    var adapter: FlashSaleVerticalAdapter? = null

    /** Where "more" leads: the module's link. */
    val moreLink: String?
        get() = item.setting?.link

    /**
     * vlayout places this block with the helper the caller supplied.
     */
    override fun onCreateLayoutHelper(): LayoutHelper = layoutHelper

    /**
     * The whole module is one item; the goods live in the inner lists.
     */
    override fun getItemCount(): Int = 1

    override fun getItemViewType(position: Int): Int = 13

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_flash_sale, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as BaseViewHolder
        // Without a setting nothing is bound, not even the more controls.
        val setting = item.setting ?: return
        val rlFlashSale = viewHolder.getView<LinearLayout>(R.id.rlFlashSale)
        val tvMore = viewHolder.getView<TextView>(R.id.tvMore)
        val ivMore = viewHolder.getView<ImageView>(R.id.ivMore)
        if (setting.more) {
            tvMore.visibility = View.VISIBLE
            ivMore.visibility = View.VISIBLE
            // The text and the arrow get separate listeners, told apart by the last argument.
            tvMore.setOnClickListener(FlashSaleClickListener(setting, context, this, 0))
            ivMore.setOnClickListener(FlashSaleClickListener(setting, context, this, 1))
        } else {
            tvMore.visibility = View.GONE
            ivMore.visibility = View.GONE
        }
        // A null dataList stops after the more controls and leaves both inner lists as the holder
        // last had them.
        val beans = dataList ?: return
        val rvHorizontal = viewHolder.getView<MyRecycleView>(R.id.rvHorizontal)
        val rvVertical = viewHolder.getView<RecyclerView>(R.id.rvVertical)
        // leftSpace is in dp. The px value pads all four sides of the horizontal list but only the
        // top of the vertical one.
        val dimen = CacheSizeUtils.dp2px(context, setting.leftSpace)
        // Only column 1 gives the horizontal list; 0, 2 or any other value gives the vertical one.
        if (setting.column == 1) {
            rvHorizontal.visibility = View.VISIBLE
            rvVertical.visibility = View.GONE
            rvHorizontal.setPadding(dimen, dimen, dimen, dimen)
            rvHorizontal.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // Missing track ids become empty strings here, while the vertical adapter gets
            // module_id as it is.
            val horizontalAdapter = FlashSaleAdapter(setting.track?.module_id ?: "", setting.track?.sub_module_id ?: "")
            rvHorizontal.adapter = horizontalAdapter
            horizontalAdapter.setOnItemClickListener(FlashSaleItemClickListener(setting, this, context))
            // setNewData gets a copy of beans, so changes the adapter makes to its list never
            // reach dataList.
            horizontalAdapter.setNewData(ArrayList<Any?>(beans))
        } else {
            rvHorizontal.visibility = View.GONE
            rvVertical.visibility = View.VISIBLE
            rvVertical.setPadding(0, dimen, 0, 0)
            rvVertical.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            val verticalAdapter = FlashSaleVerticalAdapter(pageSource, setting.track?.module_id, null)
            // Only this branch sets the field; a horizontal bind leaves the previous value in
            // place.
            adapter = verticalAdapter
            rvVertical.adapter = verticalAdapter
            verticalAdapter.setOnItemClickListener(FlashSaleItemClickListener(setting, this, context))
            // Child clicks inside a row, such as the add-to-cart controls, go to PayListCallback
            // along with the setting, this adapter and the list view.
            verticalAdapter.setOnItemChildClickListener(PayListCallback(setting, 8, this, rvVertical))
            verticalAdapter.setNewData(ArrayList(beans))
        }
        // Color.parseColor reads forms such as #RRGGBB and throws IllegalArgumentException on text
        // it cannot parse. With no colour set, the layout's own background stays.
        if (!setting.contBackground.isNullOrEmpty()) {
            rlFlashSale.setBackgroundColor(Color.parseColor(setting.contBackground))
        }
    }
}
