/*
 * Reports whether the inherited scroller still has motion left; computeScrollOffset also advances
 * its position.
 */
package app.scroll;

import android.content.Context;

public final class ScrollerWrapper extends OverScrollerHolder {
    protected ScrollerWrapper(Context context) {
        super(context);
    }

    public final boolean isScrolling() {
        return this.mScroller.computeScrollOffset();
    }
}
