/*
 * Only smooth scrolling differs from LinearLayoutManager; layout and instant scrolls are inherited
 * unchanged.
 */
package com.transsion.shopnc.widget

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

// Linear layout manager whose smooth scroll brings the target item to the centre of the list
class CenterLayoutManager(context: Context?, orientation: Int, reverseLayout: Boolean) :
    LinearLayoutManager(context, orientation, reverseLayout) {

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) {
        // A new scroller is built from the RecyclerView's context on every call, and the state
        // argument goes unused.
        val smoothScroller = CenterSmoothScroller(recyclerView.context)
        smoothScroller.targetPosition = position
        startSmoothScroll(smoothScroller)
    }
}
