/*
 * Stand-in for vlayout's com.alibaba.android.vlayout.LayoutHelper (com.alibaba.android:vlayout; the served
 * artifact is built on the old support library, so it cannot run here). Written from the app's callers: says
 * how a run of items (one DelegateAdapter.Adapter's) is laid out: how many columns they share, and the
 * margins, padding and gaps around them.
 */
package com.alibaba.android.vlayout;

public abstract class LayoutHelper {

    private int mItemCount = 0;
    private int mRangeStart = -1;
    private int mRangeEnd = -1;

    protected int mMarginLeft;
    protected int mMarginTop;
    protected int mMarginRight;
    protected int mMarginBottom;
    protected int mPaddingLeft;
    protected int mPaddingTop;
    protected int mPaddingRight;
    protected int mPaddingBottom;
    /**
     * Only stored in this stub: nothing here reads it or paints it. vlayout draws this color
     * behind the helper's range of items.
     */
    protected int mBgColor;

    public int getItemCount() {
        return mItemCount;
    }

    public void setItemCount(int itemCount) {
        this.mItemCount = itemCount;
    }

    public void setRange(int start, int end) {
        this.mRangeStart = start;
        this.mRangeEnd = end;
    }

    public int getRangeStart() {
        return mRangeStart;
    }

    public int getRangeEnd() {
        return mRangeEnd;
    }

    public boolean isInRange(int position) {
        return position >= mRangeStart && position <= mRangeEnd;
    }

    /** How many items share one row (one column for a horizontal layout). */
    public int getSpanCount() {
        return 1;
    }

    /** Gap between rows, and between columns. */
    public int getVGap() {
        return 0;
    }

    public int getHGap() {
        return 0;
    }

    public void setMargin(int leftMargin, int topMargin, int rightMargin, int bottomMargin) {
        mMarginLeft = leftMargin;
        mMarginTop = topMargin;
        mMarginRight = rightMargin;
        mMarginBottom = bottomMargin;
    }

    public void setMarginLeft(int marginLeft) {
        mMarginLeft = marginLeft;
    }

    public void setMarginTop(int marginTop) {
        mMarginTop = marginTop;
    }

    public void setMarginRight(int marginRight) {
        mMarginRight = marginRight;
    }

    public void setMarginBottom(int marginBottom) {
        mMarginBottom = marginBottom;
    }

    public void setPadding(int leftPadding, int topPadding, int rightPadding, int bottomPadding) {
        mPaddingLeft = leftPadding;
        mPaddingTop = topPadding;
        mPaddingRight = rightPadding;
        mPaddingBottom = bottomPadding;
    }

    public void setPaddingLeft(int paddingLeft) {
        mPaddingLeft = paddingLeft;
    }

    public void setPaddingTop(int paddingTop) {
        mPaddingTop = paddingTop;
    }

    public void setPaddingRight(int paddingRight) {
        mPaddingRight = paddingRight;
    }

    public void setPaddingBottom(int paddingBottom) {
        mPaddingBottom = paddingBottom;
    }

    public void setBgColor(int bgColor) {
        mBgColor = bgColor;
    }

    public int getMarginLeft() {
        return mMarginLeft;
    }

    public int getMarginTop() {
        return mMarginTop;
    }

    public int getMarginRight() {
        return mMarginRight;
    }

    public int getMarginBottom() {
        return mMarginBottom;
    }

    public int getPaddingLeft() {
        return mPaddingLeft;
    }

    public int getPaddingTop() {
        return mPaddingTop;
    }

    public int getPaddingRight() {
        return mPaddingRight;
    }

    public int getPaddingBottom() {
        return mPaddingBottom;
    }
}
