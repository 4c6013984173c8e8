/*
 * Draws a single divider line row in the home list, sizing and coloring it from the module setting
 * on each bind.
 */
package com.transsion.shopnc.home.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.chad.library.adapter.base.BaseViewHolder
import com.egatee.store.R
import com.transsion.shopnc.home.HomeModuleBean
import layouthelper.ShopAdapterConfig
import utils.CacheSizeUtils

open class GuideLineDelegateAdapter(
    val context: Context,
    val layoutHelper: ShopAdapterConfig,
    val item: HomeModuleBean
) : DelegateAdapter.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateLayoutHelper(): LayoutHelper {
        return layoutHelper
    }

    /**
     * A fixed type for the one row; its holder always inflates the line layout.
     */
    override fun getItemViewType(position: Int): Int {
        return 9
    }

    private val itemCount: Int = 1

    override fun getItemCount(): Int {
        return itemCount
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BaseViewHolder(
            LayoutInflater.from(context)
                .inflate(R.layout.view_register_line, parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as BaseViewHolder
        val guideLine = holder.getView<View>(R.id.viewLine)
        context?.let {
            val setting = item.setting

            // With no setting, the line keeps the layout's height and color.
            if (setting != null) {
                // setting.height is halved before the dp-to-pixel conversion, so a height of 20
                // gives 10dp. The result is written into the view's existing layout params.
                guideLine.layoutParams.height = CacheSizeUtils.dpToPx(it, setting.height / 2.0)
                // Without a color the line keeps its layout background; a non-empty color must be
                // a string Color.parseColor accepts.
                if (setting.color?.isNotEmpty() == true) {
                    val color = Color.parseColor(setting.color)
                    guideLine.setBackgroundColor(color)
                }
            }
        }
    }
}
