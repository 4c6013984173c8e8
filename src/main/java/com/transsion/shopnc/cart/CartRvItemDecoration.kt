/*
 * Adds spacing around cart rows by view type. Shop titles and selected invalid rows get a top gap,
 * and recommendation grid items get two-column gutters. Other rows keep the offsets they are
 * given.
 */
package com.transsion.shopnc.cart

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.egatee.store.R
import com.transsion.shopnc.utils.SpUtils

class CartRvItemDecoration : RecyclerView.ItemDecoration() {

    /**
     * Each size is resolved to whole pixels on first use and then reused for the decoration's
     * lifetime.
     */
    val dp10 = lazy { SpUtils.getDimension2(R.dimen.dp_10).toInt() }
    val dp6 = lazy { SpUtils.getDimension2(R.dimen.dp_6).toInt() }
    val dp3 = lazy { SpUtils.getDimension2(R.dimen.dp_3).toInt() }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val viewHolder = parent.getChildViewHolder(view)
        val itemType = viewHolder.itemViewType
        when {
            // shop title
            itemType == 3 -> {
                outRect.set(0, dp10.value, 0, 0)
            }
            viewHolder is CartInvalidViewHolder -> {
                // The gap depends on the tag the holder set on its view. Any tag other than a
                // selected CartSkuItem gives no gap.
                val itemData = viewHolder.itemView.tag
                if (itemData is CartSkuItem && itemData.selected) {
                    outRect.set(0, dp10.value, 0, 0)
                }
            }
            // "you may like" grid item
            itemType == 2 -> {
                val layoutParams = view.layoutParams as StaggeredGridLayoutManager.LayoutParams
                // Outer edges get 6dp and inner edges 3dp, so the two columns sit 3+3=6dp apart,
                // the same as the outer margins.
                if (layoutParams.spanIndex == 0) {
                    outRect.set(dp6.value, 0, dp3.value, 0)
                } else {
                    outRect.set(dp3.value, 0, dp6.value, 0)
                }
            }
        }
    }
}
