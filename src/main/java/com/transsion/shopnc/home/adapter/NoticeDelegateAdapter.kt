/*
 * Binds a single home-page notice bar: one row holding a title, an icon and the llHomeNotice
 * container, all styled from the module's setting. On bind it reports an exposure, sets the text
 * and any given colours, rounds the container only when a background colour is set, and attaches a
 * ClickDispatcher when the setting carries a link. The icon is either the bundled notice drawable
 * or a remote image passed to a_2.k, chosen by iconStyle and iconUrl.
 */
package com.transsion.shopnc.home.adapter

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseViewHolder
import com.egatee.store.R
import com.github.renvivia.impl.plugins.bmp.a_2
import com.transsion.shopnc.home.HomeClickListener
import com.transsion.shopnc.home.HomeFragment
import com.transsion.shopnc.home.HomeModuleBean
import com.transsion.shopnc.home.HomeTracker
import layouthelper.ShopAdapterConfig
import imageloader.ImageLoader
import app.observer.ClickDispatcher
import outline.RoundOutlineProvider
import utils.CacheSizeUtils

class NoticeDelegateAdapter(
    private val context: Context,
    private val layoutHelper: ShopAdapterConfig,
    private val moduteBean: HomeModuleBean,
    val homeClickListener: HomeClickListener
) : DelegateAdapter.Adapter<RecyclerView.ViewHolder>() {

    private val itemCount: Int = 1

    override fun onCreateLayoutHelper(): LayoutHelper {
        return layoutHelper
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home_notice, parent, false))
    }

    /**
     * Fixed type 7 for the single row; the same value is sent as the type string in the exposure
     * event.
     */
    override fun getItemViewType(position: Int): Int {
        return 7
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val helper = holder as BaseViewHolder
        if (context == null) return
        val llHomeNotice = helper.getView(R.id.llHomeNotice) as LinearLayout
        val setting = moduteBean.setting
        // With no setting the inflated layout is left as it is and no exposure is tracked.
        if (setting != null) {
            //通知曝光
            HomeTracker.trackModuleExposure(
                HomeFragment.currentPageName,
                HomeFragment.currentPageId,
                setting.track?.module_id ?:"",
                "notice",
                "7")
            val jsonObject = setting.text
            val tvHomeNoticeTitle = helper.getView(R.id.tvHomeNoticeTitle) as TextView
            tvHomeNoticeTitle.requestFocus()
            tvHomeNoticeTitle.text = jsonObject
            if (!setting.textColor.isNullOrEmpty())
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse,
                // so textColor must be a form such as "#RRGGBB"; a null or empty value leaves the
                // view's current colour.
                tvHomeNoticeTitle.setTextColor(Color.parseColor(setting.textColor.toString()))
            if (!setting.backgroundColor.isNullOrEmpty()) {
                llHomeNotice.setBackgroundColor(Color.parseColor(setting.backgroundColor.toString()))
                // Corners are rounded only in this branch: the 8 dp radius is converted to pixels,
                // and clipToOutline makes the outline clip the background.
                val radiusPx: Int = CacheSizeUtils.dpToPx(context, 8.0)
                val provider = RoundOutlineProvider(radiusPx, 1, llHomeNotice)
                llHomeNotice.clipToOutline = true
                llHomeNotice.outlineProvider = provider
            }
            setting.link?.let {
                // With a link the whole container becomes clickable; the dispatcher receives the
                // link, 11, the context and this adapter.
                llHomeNotice.setOnClickListener(ClickDispatcher(it, 11, context, this))
            }
            val ivHomeNotice = helper.getView(R.id.ivHomeNotice) as ImageView

            val iconUrl: String? = setting.iconUrl
            val styleType: Int? = setting.iconStyle
            // iconStyle 1 wins over any iconUrl; it and the no-url case both load the bundled
            // ic_notice_red with product_background_flow as placeholder and error image, and only
            // a non-empty url with another style goes to a_2.k.
            if (styleType == 1) {
                val options = RequestOptions()
                    .placeholder(R.mipmap.product_background_flow)
                    .error(R.mipmap.product_background_flow)
                val request = ImageLoader.with(ivHomeNotice)
                    .load(R.mipmap.ic_notice_red)
                request.applyOptions(options)
                request.into(ivHomeNotice)
            } else if (iconUrl != null && !TextUtils.isEmpty(iconUrl)) {
                a_2.k(ivHomeNotice, iconUrl,
                       a_2.b(
                            R.mipmap.product_background_flow, R.mipmap.product_background_flow),
                   ivHomeNotice)
            } else {
                val options = RequestOptions()
                    .placeholder(R.mipmap.product_background_flow)
                    .error(R.mipmap.product_background_flow)
                val request = ImageLoader.with(ivHomeNotice)
                    .load(R.mipmap.ic_notice_red)
                request.applyOptions(options)
                request.into(ivHomeNotice)

            }
        }


    }

    override fun getItemCount(): Int {
        return itemCount
    }

}
