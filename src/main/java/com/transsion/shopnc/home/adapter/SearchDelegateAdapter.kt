/*
 * Supplies a single search-box row to a vlayout page, built from one HomeModuleBean. The layout
 * helper given to the constructor is handed back from onCreateLayoutHelper, and onCreateViewHolder
 * inflates item_home_search. Each bind records a module exposure, attaches search click listeners
 * and applies the module's setting: placeholder hint, background colour and an optional message
 * icon. itemType sets both the view type and the exposure labels. "search" maps to 3 and every
 * other value maps to 1.
 */
package com.transsion.shopnc.home.adapter

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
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

open class SearchDelegateAdapter(
    private val context: Context, layoutHelper: ShopAdapterConfig, val item: HomeModuleBean,
    iHomeClickListener: HomeClickListener,
    val itemType: String
) :
    DelegateAdapter.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Stored once in init and returned unchanged by onCreateLayoutHelper, so the row's layout is
     * fixed for this adapter's lifetime.
     */
    private var mLayoutHelper: LayoutHelper? = null

    init {
        mLayoutHelper = layoutHelper
    }

    final override fun onCreateLayoutHelper(): LayoutHelper? {
        return mLayoutHelper
    }

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BaseViewHolder(
            LayoutInflater.from(context).inflate(R.layout.item_home_search, parent, false)
        )
    }

    /**
     * RecyclerView may call this again for the same row after it scrolls back into view, so the
     * exposure below is recorded on each bind.
     */
    final override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val baseViewHolder = holder as BaseViewHolder
        if (context != null) {
            // For example, itemType "search" gives moduleType "search" with label "3", while
            // "fixedSearchBox" or any other value gives "fixedSearchBox" with "1". This matches
            // the numbers returned by getItemViewType.
            val moduleType = if ("search" == itemType) "search" else "fixedSearchBox"
            HomeTracker.trackModuleExposure(HomeFragment.currentPageName, HomeFragment.currentPageId, item.setting?.track?.module_id ?: "", moduleType, if ("search" == itemType) "3" else "1")
            val llHomeSearch = baseViewHolder.getView<LinearLayout>(R.id.llHomeSearch)
            val llSearchClick = baseViewHolder.getView<View>(R.id.llSearchClick) as LinearLayout
            val etHomeSearch = baseViewHolder.getView<View>(R.id.etHomeSearch) as EditText

            // The container and the EditText each get their own SearchClickListener, told apart
            // only by the last argument, 0 or 1.
            llSearchClick.setOnClickListener(SearchClickListener(context, etHomeSearch, 0))
            etHomeSearch.setOnClickListener(SearchClickListener(context, etHomeSearch, 1))

            // The message area is touched only when setting and rightIcon are both non-null, and
            // is otherwise left as the layout or an earlier bind set it. An isShow of 1 shows it
            // and any other value hides it.
            item.setting?.rightIcon?.let { rightIcon ->
                val rlHomeMessage = baseViewHolder.getView<RelativeLayout>(R.id.rlHomeMessage)
                if (rightIcon.isShow == 1) {
                    rlHomeMessage.visibility = View.VISIBLE
                    rlHomeMessage.setOnClickListener(ClickDispatcher(
                        this, 12, baseViewHolder, context))
                } else {
                    rlHomeMessage.visibility = View.GONE
                }
            }
            item.setting?.let { setting ->
                etHomeSearch.hint = setting.placeholder
                // Only null or empty colours are skipped. A non-empty value must be a form
                // Color.parseColor accepts, such as "#RRGGBB", or the call throws.
                if (!TextUtils.isEmpty(setting.backgroundColor)) {
                    llHomeSearch.setBackgroundColor(Color.parseColor(setting.backgroundColor))
                }
            }
        }
    }

    /**
     * Always exactly one row, whatever itemType is.
     */
    final override fun getItemCount(): Int {
        return 1
    }

    /** 首页埋点的itemType 有 search fixedSearchBox */
    final override fun getItemViewType(position: Int): Int {
        // Any value other than "search" collapses to 1, so all such instances share one view type
        // and its pooled holders.
        return if ("search" == itemType) 3 else 1
    }
}
