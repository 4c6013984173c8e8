/*
 * Nested scroll view whose measured height can be capped at a pixel limit, taken from a layout
 * attribute or set in code. Whenever the limit is positive, onMeasure swaps the parent's height
 * constraint for an at-most spec of that limit, so taller content scrolls inside it.
 */
package com.transsion.shopnc.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.transsion.shopnc.R;

/**
 * 能设置最大高度的ScrollView
 */

public class MaxHeightNestedScrollView extends NestedScrollView {

    private int maxHeight = -1;

    public MaxHeightNestedScrollView(@NonNull Context context) {
        this(context, null);
    }

    public MaxHeightNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxHeightNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * 获取自定义属性值
     */
    private void init(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        TypedArray ta = context.obtainStyledAttributes(attrs, com.egatee.store.R.styleable.MaxHeightNestedScrollView, defStyleAttr, 0);
        // 从xml属性中获取最大高度
        maxHeight = ta.getDimensionPixelSize(0, 0);
        ta.recycle();
    }

    public int getMaxHeight() {
        return maxHeight;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: with maxHeight 300 px, content 500 px tall measures to 300 and scrolls, while
        // content 200 px tall measures to 200; a zero or negative limit leaves the parent's spec
        // untouched.
        super.onMeasure(widthMeasureSpec, maxHeight > 0 ?
                MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST) : heightMeasureSpec);
    }

    /**
     * 动态设置最大高度
     */
    public void setMaxHeight(int maxHeight) {
        // The value is only stored; it takes effect on the next measure pass, which this method
        // does not request.
        this.maxHeight = maxHeight;
    }
}
