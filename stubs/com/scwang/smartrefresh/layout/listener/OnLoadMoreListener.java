/*
 * Stand-in for SmartRefreshLayout 1.x's com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
 * (not served by any registry). The callers take the layout itself as the argument.
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public interface OnLoadMoreListener {
    /**
     * In this stub the callback is handed the SmartRefreshLayout class, unlike the library, which
     * hands it the RefreshLayout interface.
     */
    void onLoadMore(SmartRefreshLayout refreshLayout);
}
