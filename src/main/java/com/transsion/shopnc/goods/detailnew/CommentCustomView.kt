/*
 * Stacks its children in one column at the left edge, with no padding or margins applied.
 * onMeasure measures every child first, then maxWidth and totalHeight read those measured sizes to
 * size the container. onLayout places the children using the same sizes, so it depends on
 * measurement having run.
 */
package com.transsion.shopnc.goods.detailnew

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup

class CommentCustomView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val childCount = childCount
        var left = 0
        var top = 0
        for (i in 0 until childCount) {
            val view = getChildAt(i)
            val childHeight = view.measuredHeight
            val childWidth = view.measuredWidth
            view.layout(left, top, left + childWidth, top + childHeight)
            // Only top advances, so each child starts below the previous one while left stays 0.
            top += childHeight
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // super.onMeasure already sets a size, and that size stands when neither mode is AT_MOST,
        // such as when both are EXACTLY.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        val width: Int
        val height: Int
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        // Children measuring 100x40 and 80x60 give 100x100 here: the widest child sets the width,
        // and the summed heights set the height.
        if (widthMode == MeasureSpec.AT_MOST && heightMode == MeasureSpec.AT_MOST) {
            width = maxWidth
            height = totalHeight
            setMeasuredDimension(width, height)
        } else if (widthMode == MeasureSpec.AT_MOST) {
            width = maxWidth
            setMeasuredDimension(width, heightSize)
        } else if (heightMode == MeasureSpec.AT_MOST) {
            height = totalHeight
            setMeasuredDimension(widthSize, height)
        }
    }

    private val maxWidth: Int
        private get() {
            var width = 0
            val childCount = childCount
            for (i in 0 until childCount) {
                if (width < getChildAt(i).measuredWidth) {
                    width = getChildAt(i).measuredWidth
                }
            }
            return width
        }

    // 求总高度
    private val totalHeight: Int
        private get() {
            var height = 0
            val childCount = childCount
            for (i in 0 until childCount) {
                height += getChildAt(i).measuredHeight
            }
            return height
        }
}
