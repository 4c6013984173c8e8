/*
 * Gives each RecyclerView item its offsets: half of space on each side, the full space below, and
 * no offset on top.
 */
package com.transsion.shopnc.aftersale.info

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Leaves [space] pixels around each item of a list or grid.
 */
class SpacesItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // These are integer halves: a space of 20 gives 10 left, 10 right and 20 below, so two
        // items side by side sit 20 apart, while an odd space of 15 gives 7 and 7.
        outRect.left = space / 2
        outRect.right = space / 2
        outRect.bottom = space
    }
}
