/*
 * Expandable list view that measures to the full height of all its rows instead of the height its
 * parent offers.
 */
package com.transsion.shopnc.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

public class NestedExpandaleListView extends ExpandableListView {

	public NestedExpandaleListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		try {
			// Integer.MAX_VALUE >> 2 fits in a MeasureSpec's size bits without reaching the mode
			// bits; if anything is thrown, measuring falls back to the parent's spec.
			int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
			super.onMeasure(widthMeasureSpec, expandSpec);
		} catch (Throwable e) {
			e.printStackTrace();
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}

	}
}
