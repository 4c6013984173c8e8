/*
 * Turns the product list screen's filter, sort and pull-to-refresh events into ProductListActivity
 * state and reloads from page 1. Filter and sort choices restyle the header tabs, store the new
 * filter or sort values on the activity, call smartRefresh.autoRefresh and send a tracking event.
 * onRefresh then does the actual load with the activity's sortType, sortKeyword and keyword.
 */
package com.transsion.shopnc.goods.productlist

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.egatee.store.R
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.transsion.shopnc.goods.QuicklistKeepBean
import com.transsion.shopnc.goods.quicklist.QuickListSelectListener
import com.transsion.shopnc.utils.ToastUtils
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import tracking.AthenaTracker

class ProductListFilterCallbacks(private val activity: ProductListActivity) : QuickListSelectListener,
    FilterTextListener, OnRefreshListener {
    override fun onFilterTextChanged(text: String?) {
        // Every filter change restarts paging at the first page.
        activity.pageNo = 1
        // Empty text means the filter was reset: header styling reverts and params keeps its
        // previous value.
        if (TextUtils.isEmpty(text)) {
            activity.tvOverAll.setTextColor(activity.resources.getColor(R.color.category_light))
            activity.filterTv.setTextColor(activity.resources.getColor(R.color.category_type))
            val filterTv: TextView = activity.filterTv
            val drawable: Drawable? = ContextCompat.getDrawable(filterTv.context, R.mipmap.ic_filter_arrow_up)
            if (drawable != null) {
                drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                filterTv.setCompoundDrawables(null, null, drawable, null)
            }
        } else {
            activity.params = text
        }
        // This only changes a null params to an empty string, so params is never null after this
        // line.
        activity.params = activity.params ?: ""
        if (FilterPopupHolder.shouldRefresh) {
            activity.readIntentParams()
        }
        // Stored even when empty, so a reset filter also clears the keyword that onRefresh passes
        // to loadProducts.
        activity.sortKeyword = text
        activity.salesSort = true
        // Scrolling to the top and expanding the app bar happen only when rvContent is non-null;
        // the refresh runs either way.
        activity.rvContent?.run {
            smoothScrollToPosition(0)
            activity.appBar.setExpanded(true, true)
        }
        activity.smartRefresh.autoRefresh()
        AthenaTracker.track(
            "productlist",
            "PuctlistFilterselectClick",
            StringBundleFunction(activity.sortKeyword, null, 0)
        )
    }


    override fun onKeepSelected(keep: QuicklistKeepBean) {
        activity.sortPopup.dismiss()
        activity.currentSort = keep
        activity.tvOverAll.setTextColor(activity.resources.getColor(R.color.category_light))
        ToastUtils.setRightDrawable(activity.tvOverAll, R.mipmap.ic_filter_arrow_down_click)
        activity.saleTv.setTextColor(activity.resources.getColor(R.color.category_type))
        activity.filterTv.setTextColor(activity.resources.getColor(R.color.category_type))
        ToastUtils.setRightDrawable(activity.filterTv, R.mipmap.ic_filter_arrow_down)
        activity.tvOverAll.text = activity.currentSort.name
        // Only positions 0 to 2 set sortType, each to its own number; any other position keeps the
        // previous sortType.
        when (keep.position) {
            0 -> {
                activity.sortType = 0
            }
            1 -> {
                activity.sortType = 1
            }
            2 -> {
                activity.sortType = 2
            }
        }
        // Choosing a sort clears the filter keyword, so the next load uses the sort alone.
        activity.sortKeyword = ""
        activity.salesSort = true
        activity.smartRefresh.autoRefresh()
        AthenaTracker.track(
            "productlist",
            "PuctlistFilterselectClick",
            StringBundleFunction(null, activity.tvOverAll.text.toString(), 0)
        )
    }


    /**
     * Called by the refresh layout, including after autoRefresh; isLoadMore is cleared and page 1
     * is requested explicitly.
     */
    override fun onRefresh(layout: SmartRefreshLayout) {
        activity.pageNo = 1
        activity.let {
            it.isLoadMore = false
            activity.loadProducts(
                1,
                activity.sortType,
                activity.sortKeyword,
                activity.keyword
            )
        }
    }
}
