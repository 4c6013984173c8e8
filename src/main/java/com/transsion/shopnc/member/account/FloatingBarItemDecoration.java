/*
 * Draws section headers for a vertical RecyclerView from a map of adapter positions to titles.
 * getItemOffsets reserves titleHeight above each row whose position is a key in the map, and
 * onDraw paints the header band and text in that gap. onDrawOver paints a pinned header for the
 * section of the first visible row and slides it up as the next section's header arrives.
 * findTitle finds a row's section by walking backwards to the nearest key.
 */
package com.transsion.shopnc.member.account;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.egatee.store.R;

import java.util.LinkedHashMap;
import java.util.Map;

public class FloatingBarItemDecoration extends RecyclerView.ItemDecoration {
    public final int fontBottom;
    public final int fontHeight;
    public final Paint backgroundPaint;
    public final Paint textPaint;
    /**
     * The keys must be Integer adapter positions, because containsKey is passed an int that is
     * autoboxed to Integer.
     */
    public final Map titles;
    public final int titleHeight;
    public final int startMargin;

    public FloatingBarItemDecoration(SwitchAccountActivity context, LinkedHashMap linkedHashMap) {
        Resources resources = context.getResources();
        titles = linkedHashMap;
        titleHeight = resources.getDimensionPixelSize(R.dimen.item_decoration_title_height);

        backgroundPaint = new Paint();
        backgroundPaint.setColor(ContextCompat.getColor(context, R.color.item_decoration_title_background));

        textPaint = new Paint();
        textPaint.setColor(ContextCompat.getColor(context, R.color.item_decoration_title_fontcolor));
        textPaint.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.item_decoration_title_fontsize));
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // fontHeight spans from the top to the bottom of the font metrics, and fontBottom is the
        // part below the baseline. Together they centre the text: with titleHeight 30, fontHeight
        // 20 and fontBottom 5, the baseline sits at bottom - 5 - 5, so the glyphs span bottom-25
        // to bottom-5, which is centred in the 30-pixel band.
        fontHeight = (int) (metrics.bottom - metrics.top);
        fontBottom = (int) (metrics.bottom);
        /**字母前面的空间**/
        startMargin = resources.getDimensionPixelOffset(R.dimen.item_decoration_title_start_margin);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int adapterPosition = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewAdapterPosition();
        // Only rows that start a section get the extra top space; all other rows get zero offset.
        outRect.set(0, titles.containsKey(adapterPosition) ? titleHeight : 0, 0, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();
        final int positionTopSpacing = parent.getChildCount();

        // Only attached children are visited, so headers of off-screen sections are not drawn
        // here.
        for (int i = 0; i < positionTopSpacing; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int position = params.getViewAdapterPosition();
            if (titles.containsKey(position)) {
                // The band's bottom edge is the child's top minus its top margin, so the header
                // fills the space reserved by getItemOffsets.
                int bottom = child.getTop() - params.topMargin;
                c.drawRect(left, bottom - titleHeight, right, bottom, backgroundPaint);
                c.drawText((String) titles.get(position), child.getPaddingLeft() + startMargin,
                        bottom - (titleHeight - fontHeight) / 2 - fontBottom, textPaint);
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        // The cast assumes a LinearLayoutManager on this RecyclerView.
        int firstVisiblePosition = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();
        if (firstVisiblePosition == RecyclerView.NO_POSITION) {
            return;
        }
        View firstVisibleView = parent.findViewHolderForAdapterPosition(firstVisiblePosition).itemView;
        String currentTitle = findTitle(firstVisiblePosition);
        if (currentTitle == null) {
            return;
        }
        boolean isTranslated = false;
        String nextTitle = findTitle(firstVisiblePosition + 1);
        // The pinned header is pushed up only when the next row starts a different section and the
        // first row's bottom edge (top plus height) is above titleHeight. For example, with
        // titleHeight 30, top -40 and height 60, the bottom is at 20, so the canvas shifts by -10.
        if (nextTitle != null && !currentTitle.equals(findTitle(firstVisiblePosition + 1))) {
            if (firstVisibleView.getHeight() + firstVisibleView.getTop() < titleHeight) {
                c.save();
                isTranslated = true;
                c.translate(0, firstVisibleView.getHeight() + firstVisibleView.getTop() - titleHeight);
            }
        }
        c.drawRect(parent.getPaddingLeft(), parent.getPaddingTop(), parent.getRight() - parent.getPaddingRight(),
                parent.getPaddingTop() + titleHeight, backgroundPaint);
        c.drawText(currentTitle, firstVisibleView.getPaddingLeft() + startMargin,
                parent.getPaddingTop() + titleHeight - (titleHeight - fontHeight) / 2 - fontBottom, textPaint);
        // restore is called only when save was, keeping the canvas save stack balanced.
        if (isTranslated) {
            c.restore();
        }
    }

    /**
     * Returns the title of the nearest section start at or before the given position, or null if
     * none exists; a null result means no pinned header is drawn.
     */
    public String findTitle(int firstVisiblePosition) {
        for (int i = firstVisiblePosition; i >= 0; i--) {
            if (titles.containsKey(i)) {
                return (String) titles.get(i);
            }
        }
        return null;
    }
}
