/*
 * Moves the activity's ViewPager2 one page forward or back on click. It finds the pager through
 * the holder's productClickListener activity on every click, reads currentItem, and writes back
 * that index plus or minus one.
 */
package com.transsion.shopnc.goods.review

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.transsion.shopnc.R

class PageNavClickListener(
    private val holder: ProductBottomRatingAdapter.NomalViewHolder,
    private val direction: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // 0：下一页，其他：上一页
        when (direction) {
            0 -> {
                val activity = holder.productClickListener.activity
                val pos = activity?.findViewById<ViewPager2>(R.id.viewPager2)?.currentItem!!
                activity?.findViewById<ViewPager2>(R.id.viewPager2)?.currentItem =
                    pos + 1
            }

            else -> {
                val activity = holder.productClickListener.activity
                // On page 0 this asks for -1, which ViewPager2 clamps to 0, so going back on the
                // first page changes nothing.
                val pos = activity?.findViewById<ViewPager2>(R.id.viewPager2)?.currentItem!!
                activity?.findViewById<ViewPager2>(R.id.viewPager2)?.currentItem =
                    pos - 1
            }
        }
    }

}
