/*
 * Sets the spacing around each RecyclerView item: left, right and bottom for every item, and top
 * only for the item at adapter position 0, so neighbouring items share one gap instead of two.
 */
package com.transsion.shopnc.member.account;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Fixed at 0, so every offset set below works out to 0.
     */
    public final int space = 0;

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int s = space;
        outRect.left = s;
        outRect.right = s;
        outRect.bottom = s;
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = s;
        }

    }
}
