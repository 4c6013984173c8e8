/*
 * Callable that stores a refresh-disabled flag on HomeFragment and applies it at once to the
 * SmartRefreshLayout, using the same rule HomeFragmentScrollListener applies on every scroll.
 */
package com.transsion.shopnc.home

import androidx.recyclerview.widget.RecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.transsion.shopnc.R

class HomeFragmentFlagCallback(private val fragment: HomeFragment) : (Boolean) -> Unit {
    override fun invoke(refreshDisabled: Boolean) {
        fragment.refreshDisabled = refreshDisabled
        // canScrollVertically(-1) is false only with the list at its top, so refresh can be on
        // only there, and only when the flag is false.
        if (!fragment.requireView().findViewById<RecyclerView>(R.id.rvContent).canScrollVertically(-1)) {
            fragment.requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).isEnableRefresh =
                !fragment.refreshDisabled
        } else {
            fragment.requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).isEnableRefresh =
                false
        }
    }
}
