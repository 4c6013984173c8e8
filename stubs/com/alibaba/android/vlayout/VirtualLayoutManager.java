/*
 * Stand-in for vlayout's com.alibaba.android.vlayout.VirtualLayoutManager (the served artifact needs the old
 * support library). A GridLayoutManager whose rows are split among the LayoutHelpers of the adapters that
 * DelegateAdapter joins: each helper's items take 1/spanCount of a row, and the helper's margins, padding and
 * gaps are applied as item offsets.
 */
package com.alibaba.android.vlayout;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike vlayout's own manager, which lets each LayoutHelper lay out its range itself, this stub
 * only maps helpers onto a GridLayoutManager. The 360 spans are divided by the helper's span
 * count, so a count that does not divide 360 leaves part of each row empty. For example, 7 gives
 * 51 spans an item, so a full row uses 357 of 360. A count above 360 is treated as 360.
 */
public class VirtualLayoutManager extends GridLayoutManager {

    /** Divisible by every column count 1..6, 8, 9, 10 and 12. */
    private static final int TOTAL_SPANS = 360;

    private final List<LayoutHelper> mHelpers = new ArrayList<>();
    private final RecyclerView.ItemDecoration mDecoration = new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            LayoutHelper helper = findLayoutHelperByPosition(position);
            if (helper == null) {
                return;
            }
            int span = helper.getSpanCount();
            int index = position - helper.getRangeStart();
            int column = index % span;
            int row = index / span;
            int lastRow = (helper.getRangeEnd() - helper.getRangeStart()) / span;
            int start = helper.getMarginLeft() + helper.getPaddingLeft();
            int end = helper.getMarginRight() + helper.getPaddingRight();
            int hGap = helper.getHGap();
            // each column takes an equal share of the outer space and gaps, so all columns keep one width
            int share = (start + end + hGap * (span - 1)) / span;
            int left = start + column * hGap - column * share;
            int right = share - left;
            int top = row == 0 ? helper.getMarginTop() + helper.getPaddingTop() : helper.getVGap();
            int bottom = row == lastRow ? helper.getMarginBottom() + helper.getPaddingBottom() : 0;
            if (getOrientation() == RecyclerView.VERTICAL) {
                outRect.set(left, top, right, bottom);
            } else {
                outRect.set(top, left, bottom, right);
            }
        }
    };

    public VirtualLayoutManager(Context context) {
        this(context, VERTICAL);
    }

    public VirtualLayoutManager(Context context, int orientation) {
        this(context, orientation, false);
    }

    public VirtualLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, TOTAL_SPANS, orientation, reverseLayout);
        setSpanSizeLookup(new SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                LayoutHelper helper = findLayoutHelperByPosition(position);
                return helper == null ? TOTAL_SPANS : TOTAL_SPANS / Math.max(1, Math.min(helper.getSpanCount(), TOTAL_SPANS));
            }
        });
    }

    public void setLayoutHelpers(List<LayoutHelper> helpers) {
        mHelpers.clear();
        if (helpers != null) {
            mHelpers.addAll(helpers);
        }
        getSpanSizeLookup().invalidateSpanIndexCache();
        requestLayout();
    }

    public List<LayoutHelper> getLayoutHelpers() {
        return new ArrayList<>(mHelpers);
    }

    public LayoutHelper findLayoutHelperByPosition(int position) {
        for (LayoutHelper helper : mHelpers) {
            if (helper.isInRange(position)) {
                return helper;
            }
        }
        return null;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        view.removeItemDecoration(mDecoration);
        view.addItemDecoration(mDecoration);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        view.removeItemDecoration(mDecoration);
    }
}
