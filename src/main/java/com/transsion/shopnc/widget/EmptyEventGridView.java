/*
 * Grid view that stops claiming touches that land outside every item, so the parent can handle
 * them.
 */
package com.transsion.shopnc.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.AdapterView;
import android.widget.GridView;

public class EmptyEventGridView extends GridView {

	public EmptyEventGridView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public EmptyEventGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public EmptyEventGridView(Context context) {
		super(context);
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (!isEnabled()) {
			return isClickable() || isLongClickable();
		}
		int eventX = (int) ev.getX();
		int eventY = (int) ev.getY();

		int position = pointToPosition(eventX, eventY);
		// The event is still passed to the grid so its own state stays in step, but returning
		// false reports it as unconsumed; after a false ACTION_DOWN, the rest of that gesture is
		// not sent here.
		if (position == AdapterView.INVALID_POSITION) {
			super.onTouchEvent(ev);
			return false;
		}

		return super.onTouchEvent(ev);
	}
}
