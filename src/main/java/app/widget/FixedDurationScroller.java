/*
 * Scroller whose scrolls all last the duration given at construction. Both startScroll overloads
 * pass this.duration, so a caller's own duration argument is ignored.
 */
package app.widget;

import android.content.Context;
import android.widget.Scroller;

public final class FixedDurationScroller extends Scroller {
    public int duration = 1000;

    public FixedDurationScroller(Context context, int duration) {
        super(context);
        this.duration = duration;
    }

    @Override
    public final void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, this.duration);
    }

    @Override
    public final void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, this.duration);
    }
}
