/*
 * Stand-in for SmartRefreshLayout 1.x's com.scwang.smartrefresh.layout.api.RefreshInternal (not served by any
 * registry): what the layout asks of a header or footer view while it is pulled, opened and finished.
 */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshInternal {

    /** The view the layout places above (header) or below (footer) its content. */
    View getView();

    /** Called as the spinner moves; percent is offset / height. */
    void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight);

    /** Called when refreshing or loading starts. */
    void onStartAnimator(SmartRefreshLayout refreshLayout, int height, int maxDragHeight);

    /** Called when refreshing or loading is finished; returns how long (ms) to show the result. */
    int onFinish(SmartRefreshLayout refreshLayout, boolean success);

    void onStateChanged(SmartRefreshLayout refreshLayout, RefreshState oldState, RefreshState newState);
}
