/*
 * Binds HomeBannerData items into navigation cells that show a text title and an optional icon.
 * The icon is hidden at the start of every bind and is shown and loaded only when the item's url
 * is non-null.
 */
package com.transsion.shopnc.home.adapter

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.egatee.store.R
import com.transsion.shopnc.home.HomeBannerData
import com.transsion.shopnc.utils.ToastUtils

class GraphicNavAdapter
/**
 * The base adapter gets 0 as its layout id.
 */
protected constructor() : BaseQuickAdapter<Any?, BaseViewHolder>(
    0
) {
    public override fun convert(holder: BaseViewHolder, item: Any?) {
        val data = item as HomeBannerData?
        data?.let {
            val ivIcon = holder.getView<ImageView>(R.id.ivIcon)
            val tvTitle = holder.getView<TextView>(R.id.tvTitle)
            // The icon is hidden before the url check so that a recycled cell does not keep the
            // icon of the previous item.
            ivIcon.visibility = View.GONE
            if (!TextUtils.isEmpty(null)) {
                tvTitle.setTextColor(Color.parseColor(null))
            }
            tvTitle.text = data.text
            data.url?.let { url ->
                ivIcon.visibility = View.VISIBLE
                ToastUtils.loadImage(
                    ivIcon, url, 0
                )
            }
        }
    }
}
