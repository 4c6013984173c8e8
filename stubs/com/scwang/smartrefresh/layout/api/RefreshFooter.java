/*
 * Stand-in for SmartRefreshLayout 1.x's com.scwang.smartrefresh.layout.api.RefreshFooter (not served by any
 * registry): a view shown below the content while pulling up to load more.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter extends RefreshInternal {

    /** Shows or hides the "no more data" text; returns whether the footer supports it. */
    boolean setNoMoreData(boolean noMoreData);
}
