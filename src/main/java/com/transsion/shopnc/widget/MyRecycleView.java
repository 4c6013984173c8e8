/*
 * Recycler view that fires a listener when the user drags leftward after the list has been
 * scrolled past a threshold. A scroll listener keeps an estimated horizontal offset in
 * horizontal_scroll_length. dispatchTouchEvent compares that offset with limitScrollLength, which
 * is the screen width plus 50 dp in pixels, before it checks the drag.
 */
package com.transsion.shopnc.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import utils.CacheSizeUtils;

import app.util.AppInfoUtils;

public class MyRecycleView extends RecyclerView {
	int downX;
	int moveX;
	int moveLength;
	private int limitScrollLength;
	private OnEventListener onEventListener;

	public MyRecycleView(Context context) {
		super(context);
		init();
	}

	public MyRecycleView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public MyRecycleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	private void init() {
		limitScrollLength = AppInfoUtils.getScreenWidth(getContext()) + CacheSizeUtils.dpToPx(getContext(), 50.0);
		addOnScrollListener(new OnScrollListener() {
			@Override
			public void onScrollStateChanged(@NonNull final RecyclerView recyclerView, final int newState) {
				super.onScrollStateChanged(recyclerView, newState);
			}

			@Override
			public void onScrolled(@NonNull final RecyclerView recyclerView, final int dx, final int dy) {
				super.onScrolled(recyclerView, dx, dy);
				// Recomputed on every scroll so the touch check below sees the current offset.
				horizontal_scroll_length = getScollXDistance(MyRecycleView.this);
			}
		});
	}

	private int horizontal_scroll_length;

	@Override
	public boolean dispatchTouchEvent(final MotionEvent ev) {
		switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				downX = (int) ev.getRawX();
				break;
			case MotionEvent.ACTION_MOVE:
				moveX = (int) ev.getRawX();
				moveLength = Math.abs(downX - moveX);
				// moveX < downX means the finger is left of where it went down. The check runs on
				// every move event, so one long drag can call onEvent many times; the event is
				// passed on to the list either way.
				if (horizontal_scroll_length >= limitScrollLength && moveX < downX && moveLength > 40) {
					if (onEventListener != null) {
						onEventListener.onEvent();
					}
				}
				break;
			default:
		}
		return super.dispatchTouchEvent(ev);
	}

	public int getScollXDistance(RecyclerView recyclerView) {
		// The cast requires a LinearLayoutManager. The offset assumes that every item has the
		// first visible item's width: position 3, width 200 and left -50 give 3 * 200 + 50 = 650.
		LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
		int position = layoutManager.findFirstVisibleItemPosition();
		View firstVisiableChildView = layoutManager.findViewByPosition(position);
		int itemWidth = 0;
		if (firstVisiableChildView != null) {
			itemWidth = firstVisiableChildView.getWidth();
			return (position) * itemWidth - firstVisiableChildView.getLeft();
		} else {
			return 0;
		}
	}


	public void setOnEventListener(final OnEventListener onEventListener) {
		this.onEventListener = onEventListener;
	}

	public interface OnEventListener {
		void onEvent();
	}
}
