/*
 * Shows one title bar for a home module as a single vlayout row with view type 10, laid out by the
 * given ShopAdapterConfig. On bind it rounds the bar's corners and reports module exposure. It
 * then fills the title text, the visibility of the "more" label, the colours and a click handler
 * from item.setting. With no setting, the row keeps only its rounded outline and the layout
 * defaults. Colours go through Color.parseColor, so the strings must be in a form it accepts, such
 * as "#RRGGBB".
 */
package com.transsion.shopnc.home.adapter

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.chad.library.adapter.base.BaseViewHolder
import com.egatee.store.R
import com.transsion.shopnc.home.HomeClickListener
import com.transsion.shopnc.home.HomeFragment
import com.transsion.shopnc.home.HomeModuleBean
import com.transsion.shopnc.home.HomeTracker
import layouthelper.ShopAdapterConfig
import app.observer.ClickDispatcher
import outline.RoundOutlineProvider
import utils.CacheSizeUtils

class TitleTextDelegateAdapter(
    private val context: Context,
    private val layoutHelper: ShopAdapterConfig,
    val item: HomeModuleBean,
    val homeClickListener: HomeClickListener,
    val moduleTag: String?
) : DelegateAdapter.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateLayoutHelper(): LayoutHelper {
        return layoutHelper
    }

    override fun getItemCount(): Int {
        // There is always exactly one row, so onBindViewHolder only ever sees position 0.
        return 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BaseViewHolder(
            LayoutInflater.from(context).inflate(R.layout.item_home_title_text, parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BaseViewHolder).run {
            context?.let { ctx ->
                val constraintLayout = getView<ConstraintLayout>(R.id.llHomeTitle)
                // clipToOutline makes the background and children clip to the outline from the
                // provider set next, whose radius is 8dp converted to pixels.
                constraintLayout.clipToOutline = true
                constraintLayout.outlineProvider =
                    RoundOutlineProvider(CacheSizeUtils.dp2px(ctx, 8.0), 1, constraintLayout)
                val data = item.setting
                if (data != null) {
                    // Exposure is reported on every bind, so each rebind of this row reports
                    // again.
                    HomeTracker.trackModuleExposure(
                        HomeFragment.currentPageName,
                        HomeFragment.currentPageId,
                        data.track?.module_id ?: "",
                        "titleText",
                        "10"
                    )
                    val title = getView<TextView>(R.id.tvHomeTitle)
                    title.text = data.content
                    val titleMore = getView<TextView>(R.id.tvHomeTitleMore)
                    // more is a nullable Boolean, and a null value counts as false and hides the
                    // label.
                    if (data.more == true) {
                        titleMore.visibility = View.VISIBLE
                    } else {
                        // GONE rather than INVISIBLE, so the hidden label gives its space back to
                        // the title.
                        titleMore.visibility = View.GONE
                    }
                    // The title and the "more" label share one colour; an empty value leaves the
                    // layout colours in place.
                    if (!TextUtils.isEmpty(data.textColor)) {
                        title.setTextColor(Color.parseColor(data.textColor))
                        titleMore.setTextColor(Color.parseColor(data.textColor))
                    }

                    // isNullOrEmpty skips both a null and an empty colour, so the layout
                    // background stays.
                    if (!data.backgroundColor.isNullOrEmpty()) {
                        constraintLayout.setBackgroundColor(Color.parseColor(data.backgroundColor))
                    }
                    // A listener is only set when a link exists; without one, this bind leaves the
                    // view's click listener as it was.
                    data.link?.let {
                        // click handler bound to the module link
                        constraintLayout.setOnClickListener(ClickDispatcher(this@TitleTextDelegateAdapter, 14, it, ctx))
                    }
                }
            }

        }
    }

    override fun getItemViewType(position: Int): Int {
        // The same number, "10", is sent as the module type in the exposure call above.
        return 10
    }

}
