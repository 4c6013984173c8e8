package app.refresh.anim

import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * The owner RefreshAnimListener modes 0 and 1 act on: it holds the refresh layout whose pull-down or
 * pull-up rebound animation the listener follows.
 */
class RefreshHolder(@JvmField val refreshLayout: SmartRefreshLayout)
