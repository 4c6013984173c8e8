/*
 * Stand-in for vlayout's com.alibaba.android.vlayout.layout.GridLayoutHelper (the served artifact needs the
 * old support library): spanCount items a row, with gaps between rows (vGap) and columns (hGap).
 */
package com.alibaba.android.vlayout.layout;

import com.alibaba.android.vlayout.LayoutHelper;

public class GridLayoutHelper extends LayoutHelper {

    private int mSpanCount = 4;
    private int mVGap = 0;
    private int mHGap = 0;
    private boolean mIsAutoExpand = true;

    public GridLayoutHelper(int spanCount) {
        this(spanCount, 0);
    }

    public GridLayoutHelper(int spanCount, int itemCount) {
        this(spanCount, itemCount, 0, 0);
    }

    public GridLayoutHelper(int spanCount, int itemCount, int vGap, int hGap) {
        setSpanCount(spanCount);
        setItemCount(itemCount);
        setVGap(vGap);
        setHGap(hGap);
    }

    public void setSpanCount(int spanCount) {
        if (spanCount <= 0) {
            throw new IllegalArgumentException("Span count should be at least 1. Provided " + spanCount);
        }
        mSpanCount = spanCount;
    }

    @Override
    public int getSpanCount() {
        return mSpanCount;
    }

    public void setGap(int gap) {
        setVGap(gap);
        setHGap(gap);
    }

    public void setVGap(int vGap) {
        mVGap = Math.max(0, vGap);
    }

    public void setHGap(int hGap) {
        mHGap = Math.max(0, hGap);
    }

    @Override
    public int getVGap() {
        return mVGap;
    }

    @Override
    public int getHGap() {
        return mHGap;
    }

    /** Whether the items of a last, short row widen to fill it. */
    public void setAutoExpand(boolean isAutoExpand) {
        mIsAutoExpand = isAutoExpand;
    }

    public boolean isAutoExpand() {
        return mIsAutoExpand;
    }
}
