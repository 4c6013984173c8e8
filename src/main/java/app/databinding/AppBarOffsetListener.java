/*
 * Turns AppBarLayout offset changes into collapse or expand calls on a FloatViewController. Each
 * offset is compared with the previous one, and only a move of more than half the controller's
 * touch slop triggers a call.
 */
package app.databinding;

import com.google.android.material.appbar.AppBarLayout;

/**
 *  this is the appbar offset 滚动监听器
 */
public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {

    public int lastOffset;

    public final FloatViewController handler;

    public AppBarOffsetListener(FloatViewController handler) {
        this.handler = handler;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // This value is positive when the offset falls. For example, last 0, new -30 and slop 16
        // give 30 > 8, so the view collapses.
        int mTouchSlop = lastOffset - verticalOffset;
        FloatViewController floatViewController = handler;
        if (mTouchSlop > (floatViewController.getTouchSlop() / 2)) {
            floatViewController.collapse();
        } else if (verticalOffset - lastOffset > (floatViewController.getTouchSlop() / 2)) {
            floatViewController.expand();
        }
        // Stored on every event, even when neither branch fires, so each delta is measured between
        // consecutive callbacks.
        lastOffset = verticalOffset;
    }
}
