/*
 * Adds space only to the right of the items in a horizontal row.
 */
package com.transsion.shopnc.home

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import utils.CacheSizeUtils

/** Horizontal goods rows: an 8dp gap after every item but the last. */
class TabGoodsDecoration(context: Context?) : RecyclerView.ItemDecoration() {
    private val gap = CacheSizeUtils.dpToPx(context, 8)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val last = (parent.adapter?.itemCount ?: 0) - 1
        // With 5 items, positions 0 to 3 get the gap and position 4 gets none. A view with no
        // adapter position (-1) and an empty adapter get none as well.
        outRect.set(0, 0, if (position in 0 until last) gap else 0, 0)
    }
}
