/*
 * RecyclerView calls this for each child to reserve the space around it. Only the child's span
 * position and the grid's span count decide the gaps.
 */
package com.transsion.shopnc.home

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * Gaps of [spacing] pixels around the goods of a staggered grid: full spacing on the outer sides
 * and below each item, half of it on each side of the gap between two columns.
 */
class StaggeredGridSpacingItemDecoration(val context: Context?, private val spacing: Int) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val params = view.layoutParams
        val spanCount = (parent.layoutManager as? StaggeredGridLayoutManager)?.spanCount ?: 1
        // Items outside a staggered grid of two or more columns, and full-span items, get the full
        // gap on both sides.
        if (params !is StaggeredGridLayoutManager.LayoutParams || spanCount < 2 || params.isFullSpan) {
            outRect.set(spacing, 0, spacing, spacing)
            return
        }
        // With spacing 16 and two columns, the left item gets 16 and 8 and the right one 8 and 16,
        // so the middle gap totals 16. A middle column of three gets 8 and 8.
        val left = if (params.spanIndex == 0) spacing else spacing / 2
        val right = if (params.spanIndex == spanCount - 1) spacing else spacing / 2
        outRect.set(left, 0, right, spacing)
    }
}
