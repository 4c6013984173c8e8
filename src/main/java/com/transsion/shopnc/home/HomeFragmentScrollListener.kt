/*
 * On each scroll event, turns pull-to-refresh on or off and, when the list reaches its bottom,
 * asks HomeActivityViewModel for another you-may-like page of 10 items. The state it reads and
 * writes belongs to HomeFragment: refreshDisabled, hasMore, youMayLikePage and
 * personalityRecommend. The isOpenAwsRecommend setting chooses which of two loading checks is
 * used.
 */
package com.transsion.shopnc.home

import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.transsion.shopnc.R

class HomeFragmentScrollListener(private val homeFragment: HomeFragment) :
    RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

        val canScrollUp = recyclerView.canScrollVertically(-1)
        // Refresh is allowed only at the top of the list and only when refreshDisabled is false;
        // below the top it is always off.
        if (!canScrollUp) {
            homeFragment.requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).isEnableRefresh =
                !homeFragment.refreshDisabled
        } else {
            homeFragment.requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).isEnableRefresh =
                false
        }
        val openAwsRecommend = homeFragment.personalityRecommend?.setting?.isOpenAwsRecommend
        // A value of 1 uses the plain bottom-and-hasMore check; null or any other value takes the
        // stricter check below.
        if (openAwsRecommend == 1) {
            //aws
            if (!recyclerView.canScrollVertically(1) && homeFragment.hasMore) {
                (homeFragment.viewModel as HomeActivityViewModel).fetchYouMayLike(
                    YouMayLikeRequestBody(
                        homeFragment.youMayLikePage,
                        10
                    )
                )
            }

        } else {
            // This path also requires an active drag and the last visible item to be the adapter's
            // last item.
            if (homeFragment.hasMore && !recyclerView.canScrollVertically(1) && homeFragment.hasMore && recyclerView.scrollState == RecyclerView.SCROLL_STATE_DRAGGING) {
                val layoutmanager = recyclerView.layoutManager as VirtualLayoutManager?
                val lastVisiblePosition = layoutmanager?.let {
                    try {
                        it.findLastVisibleItemPosition()
                    } catch (e: IllegalAccessError) {
                        e.printStackTrace()
                        0
                    }
                } ?: 0
                val itemCount = recyclerView.adapter?.itemCount ?: 0
                // Position 0, which is also the fallback when the layout manager is null or throws
                // IllegalAccessError, never loads; with 25 items, position 24 passes, since 24 >=
                // 25 - 1.
                if (lastVisiblePosition > 0 && lastVisiblePosition >= itemCount - 1) {
                    // The counter is advanced before the request, so this path asks for the page
                    // after the current youMayLikePage.
                    homeFragment.youMayLikePage++
                    (homeFragment.viewModel as HomeActivityViewModel).fetchYouMayLike(YouMayLikeRequestBody(homeFragment.youMayLikePage, 10))
                }
            }
        }


    }
}
