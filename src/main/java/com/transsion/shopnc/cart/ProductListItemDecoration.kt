/*
 * Adds horizontal gutters to a two-column product grid. The column with span index 0 gets 6dp on
 * its left and 3dp on its right, and other columns get 3dp left and 6dp right, so the outer edges
 * and the gap between columns (3dp + 3dp) all come to 6dp. Only rows of a ProductListNewAdapter
 * held in a BaseViewHolder are spaced. Rows of other adapters or holders get zero offsets.
 */
package com.transsion.shopnc.cart

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.BaseViewHolder
import com.egatee.store.R
import com.transsion.shopnc.goods.productlist.ProductListNewAdapter
import com.transsion.shopnc.utils.SpUtils

class ProductListItemDecoration : RecyclerView.ItemDecoration() {
    /**
     * Lazy, so the dimension is read on the first layout pass and then reused.
     */
    private val dp6Lazy = lazy { SpUtils.getDimension2(R.dimen.dp_6).toInt() }
    private val dp6 : Int
        get() = dp6Lazy.value
    private val dp3Lazy = lazy { SpUtils.getDimension2(R.dimen.dp_3).toInt() }
    private val dp3 : Int
        get() = dp3Lazy.value

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.adapter !is ProductListNewAdapter) {
            outRect.set(0,0,0,0)
            return
        }
        val holder = parent.getChildViewHolder(view)
        if (holder !is BaseViewHolder) {
            outRect.set(0,0,0,0)
            return
        }

        val params = view.layoutParams
        // Any span index other than 0 takes the right-column offsets, and layout params of other
        // managers add no offsets.
        if (params is StaggeredGridLayoutManager.LayoutParams) {
            if (params.spanIndex == 0) {
                outRect.set(dp6, 0, dp3, 0)
            } else {
                outRect.set(dp3, 0, dp6, 0)
            }
        } else if (params is GridLayoutManager.LayoutParams) {
            if (params.spanIndex == 0) {
                outRect.set(dp6, 0, dp3, 0)
            } else {
                outRect.set(dp3, 0, dp6, 0)
            }
        }
    }
}
