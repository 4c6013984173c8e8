/*
 * The refresh layout drives the header through the RefreshHeader callbacks, and each callback only
 * changes the one spinner's visibility, scale and alpha. While the user drags, onMoving ties the
 * scale and alpha to the pull fraction. When the refresh animation starts, onStartAnimator snaps
 * the spinner to full size. onFinish and the None state hide it, while the Refreshing and
 * RefreshReleased states show it.
 */
package com.transsion.shopnc.widget.smartrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * Pull-to-refresh header in the material style: a round progress spinner that grows into view
 * while the list is pulled down, spins while refreshing and disappears when the refresh ends.
 */
public class MaterialHeader extends FrameLayout implements RefreshHeader {

    protected final ProgressBar mProgress;

    public MaterialHeader(Context context) {
        this(context, null);
    }

    public MaterialHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The spinner is 40 dp with 10 dp of padding above and below, so a header that wraps its
        // content measures 60 dp tall.
        int size = SmartUtil.dp2px(40f);
        int padding = SmartUtil.dp2px(10f);
        setPadding(0, padding, 0, padding);
        mProgress = new ProgressBar(context);
        mProgress.setIndeterminate(true);
        addView(mProgress, new LayoutParams(size, size, Gravity.CENTER));
        // The spinner stays hidden until a drag reports a positive fraction.
        mProgress.setVisibility(GONE);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        // Only user drags rescale the spinner; moves during release or rebound animations leave it
        // as it was.
        if (isDragging) {
            // The percent is clamped to 0..1. A value of 0.5 gives half size and half alpha, an
            // overpull of 1.4 stays at full size, and 0 hides the spinner.
            float scale = Math.min(1f, Math.max(0f, percent));
            mProgress.setVisibility(scale > 0f ? VISIBLE : GONE);
            mProgress.setScaleX(scale);
            mProgress.setScaleY(scale);
            mProgress.setAlpha(scale);
        }
    }

    @Override
    public void onStartAnimator(SmartRefreshLayout refreshLayout, int height, int maxDragHeight) {
        mProgress.setScaleX(1f);
        mProgress.setScaleY(1f);
        mProgress.setAlpha(1f);
        mProgress.setVisibility(VISIBLE);
    }

    @Override
    public int onFinish(SmartRefreshLayout refreshLayout, boolean success) {
        mProgress.setVisibility(GONE);
        return 0;
    }

    @Override
    public void onStateChanged(SmartRefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        if (newState == RefreshState.None) {
            mProgress.setVisibility(GONE);
        } else if (newState == RefreshState.Refreshing || newState == RefreshState.RefreshReleased) {
            mProgress.setVisibility(VISIBLE);
        }
    }
}
