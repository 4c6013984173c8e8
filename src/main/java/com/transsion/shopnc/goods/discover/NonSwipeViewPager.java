/*
 * A ViewPager that cannot be swiped until setSwipeAble(true) is called. While swiping is off, it
 * neither intercepts nor handles touch events. Every setCurrentItem(int) call switches pages
 * without the smooth-scroll animation.
 */
package com.transsion.shopnc.goods.discover;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class NonSwipeViewPager extends ViewPager {

    public NonSwipeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NonSwipeViewPager(Context context) {
        super(context);
    }

    public boolean swipeAble = false; //是否能够滑动，默认不能。

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (swipeAble) {
            return super.onInterceptTouchEvent(event);
        }
        // Returning false lets child views keep receiving the gesture.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (swipeAble) {
            return super.onTouchEvent(event);
        }
        return false;
    }

    @Override
    public void setCurrentItem(int item) {
        // Passing false jumps straight to the page, whatever swipeAble is.
        super.setCurrentItem(item, false);
    }

    public void setSwipeAble(boolean swipeAble) {
        this.swipeAble = swipeAble;
    }
}
