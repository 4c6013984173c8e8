/*
 * Stand-in for WheelView (com.contrarywind:wheelview, com.contrarywind.view.WheelView), which no registry
 * serves: a vertical wheel of the adapter's items, the selected one in the middle between two divider lines.
 * Dragging scrolls it; on release it settles on the nearest item and tells the OnItemSelectedListener.
 */
package com.contrarywind.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

public class WheelView extends View {

    private static final int VISIBLE_ITEMS = 5;

    private WheelAdapter mAdapter;
    private OnItemSelectedListener mOnItemSelectedListener;
    private boolean mIsOptions = false;
    private boolean mCyclic = false;
    private int mSelectedItem = 0;
    private float mOffset = 0;
    private float mLastY;
    private final Paint mOuterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mCenterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDividerPaint = new Paint();
    private float mItemHeight;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Text sizes and colours are fixed here, and attrs goes only to View, unlike the library's
        // WheelView, which reads its own XML attributes for text size, colours, gravity and
        // divider.
        float density = getResources().getDisplayMetrics().scaledDensity;
        mOuterPaint.setTextSize(16 * density);
        mOuterPaint.setColor(0xffa8a8a8);
        mOuterPaint.setTextAlign(Paint.Align.CENTER);
        mCenterPaint.setTextSize(17 * density);
        mCenterPaint.setColor(0xff2a2a2a);
        mCenterPaint.setTextAlign(Paint.Align.CENTER);
        mDividerPaint.setColor(0xffd5d5d5);
        mItemHeight = 2.5f * mCenterPaint.getTextSize();
    }

    public void setAdapter(WheelAdapter adapter) {
        mAdapter = adapter;
        mSelectedItem = 0;
        mOffset = 0;
        invalidate();
    }

    public WheelAdapter getAdapter() {
        return mAdapter;
    }

    public void setCurrentItem(int currentItem) {
        mSelectedItem = currentItem;
        mOffset = 0;
        invalidate();
    }

    public int getCurrentItem() {
        int count = getCount();
        if (count == 0) {
            return 0;
        }
        if (mCyclic) {
            return ((mSelectedItem % count) + count) % count;
        }
        return Math.max(0, Math.min(count - 1, mSelectedItem));
    }

    public void setIsOptions(boolean options) {
        mIsOptions = options;
    }

    public void setCyclic(boolean cyclic) {
        mCyclic = cyclic;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        mOnItemSelectedListener = onItemSelectedListener;
    }

    private int getCount() {
        return mAdapter == null ? 0 : mAdapter.getItemsCount();
    }

    private String label(int index) {
        int count = getCount();
        if (mCyclic && count > 0) {
            index = ((index % count) + count) % count;
        }
        if (index < 0 || index >= count) {
            return "";
        }
        Object item = mAdapter.getItem(index);
        return item == null ? "" : item.toString();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (mItemHeight * VISIBLE_ITEMS);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    /**
     * Items are drawn flat at equal spacing, unlike the library, which scales each row by its
     * angle on the wheel so the wheel looks like a turning drum.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        float x = getWidth() / 2f;
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int i = -half; i <= half; i++) {
            float y = centerY + i * mItemHeight + mOffset;
            Paint paint = Math.abs(y - centerY) < mItemHeight / 2 ? mCenterPaint : mOuterPaint;
            canvas.drawText(label(mSelectedItem + i), x, y - (paint.descent() + paint.ascent()) / 2, paint);
        }
        canvas.drawLine(0, centerY - mItemHeight / 2, getWidth(), centerY - mItemHeight / 2, mDividerPaint);
        canvas.drawLine(0, centerY + mItemHeight / 2, getWidth(), centerY + mItemHeight / 2, mDividerPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                mOffset += event.getY() - mLastY;
                mLastY = event.getY();
                while (mOffset > mItemHeight / 2) {
                    mOffset -= mItemHeight;
                    mSelectedItem--;
                }
                while (mOffset < -mItemHeight / 2) {
                    mOffset += mItemHeight;
                    mSelectedItem++;
                }
                if (!mCyclic) {
                    int count = getCount();
                    if (mSelectedItem < 0 || count == 0) {
                        mSelectedItem = 0;
                        mOffset = Math.min(mOffset, 0);
                    } else if (mSelectedItem > count - 1) {
                        mSelectedItem = count - 1;
                        mOffset = Math.max(mOffset, 0);
                    }
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                settle();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * On release the wheel only snaps to the nearest item over 150 ms and then reports it, so
     * there is no fling, unlike the library, which keeps the wheel spinning with the drag's speed
     * before it settles.
     */
    private void settle() {
        ValueAnimator animator = ValueAnimator.ofFloat(mOffset, 0);
        animator.setDuration(150);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mOffset = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                if (mOnItemSelectedListener != null) {
                    mOnItemSelectedListener.onItemSelected(getCurrentItem());
                }
            }
        });
        animator.start();
    }
}
