/*
 * View pager that calls a listener when the user drags left while the page number given through
 * setPosition equals maxPosition, 2. The pager never updates position itself, so callers must pass
 * in the current page. The event always continues to the pager afterwards.
 */
package com.transsion.shopnc.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

public class MyViewPager extends ViewPager {
	int downX;
	int moveX;
	int moveLength;
	private OnEventListener onEventListener;
	private int position = 0;
	//最大项目数
	private int maxPosition = 2;
	public MyViewPager(@NonNull Context context) {
		super(context);
	}

	public MyViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
	}


	@Override
	public boolean dispatchTouchEvent(final MotionEvent ev) {
		switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				downX = (int) ev.getRawX();
				break;
			case MotionEvent.ACTION_MOVE:
				moveX = (int) ev.getRawX();
				moveLength = Math.abs(downX - moveX);
				// Example: down at x 500 and a move to x 470 give a 30 px leftward drag, which is
				// above 20, so onEvent runs; it runs again on each further move event past that
				// distance.
				if (position == maxPosition && moveX < downX && moveLength > 20) {
					if (onEventListener != null) {
						onEventListener.onEvent();
					}
				}
				break;
			default:
		}
		return super.dispatchTouchEvent(ev);
	}



	public void setOnEventListener(final OnEventListener onEventListener) {
		this.onEventListener = onEventListener;
	}

	public interface OnEventListener {
		void onEvent();
	}

	public void setPosition(final int position) {
		this.position = position;
	}
}
