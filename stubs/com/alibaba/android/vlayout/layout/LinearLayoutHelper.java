/*
 * Stand-in for vlayout's com.alibaba.android.vlayout.layout.LinearLayoutHelper (the served artifact needs the
 * old support library): one item a row, rows divided by dividerHeight.
 */
package com.alibaba.android.vlayout.layout;

import com.alibaba.android.vlayout.LayoutHelper;

public class LinearLayoutHelper extends LayoutHelper {

    private int mDividerHeight;

    public LinearLayoutHelper() {
        this(0);
    }

    public LinearLayoutHelper(int dividerHeight) {
        this(dividerHeight, 0);
    }

    public LinearLayoutHelper(int dividerHeight, int itemCount) {
        setItemCount(itemCount);
        setDividerHeight(dividerHeight);
    }

    public void setDividerHeight(int dividerHeight) {
        mDividerHeight = Math.max(0, dividerHeight);
    }

    public int getDividerHeight() {
        return mDividerHeight;
    }

    @Override
    public int getVGap() {
        return mDividerHeight;
    }
}
