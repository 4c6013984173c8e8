/*
 * Restyles TabLayout tab labels as the selection changes. A selected tab's text gets
 * TabLayoutTextSelect, an unselected one gets TabLayoutTextUnSelect, and reselection changes
 * nothing. Both mode branches run the same steps, so mode does not change the result.
 */
package app.observers

import android.widget.TextView
import com.egatee.store.R
import com.google.android.material.tabs.TabLayout

class TabStyleListener(val mode: Int) : TabLayout.OnTabSelectedListener {
    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        when (mode) {
            MODE_CL -> {
                // A tab without a custom view first gets one inflated from tab_layout_text, so the
                // style lands on that layout's android.R.id.text1. A null tab or a missing text1
                // skips the styling through the null-checked calls.
                if (tab?.customView == null) tab?.setCustomView(R.layout.tab_layout_text)
                tab?.customView?.findViewById<TextView>(
                    android.R.id.text1
                )?.setTextAppearance(tab?.customView?.context, R.style.TabLayoutTextUnSelect)
            }
            else -> {
                if (tab?.customView == null) tab?.setCustomView(R.layout.tab_layout_text)
                tab?.customView?.findViewById<TextView>(
                    android.R.id.text1
                )?.setTextAppearance(tab?.customView?.context, R.style.TabLayoutTextUnSelect)
            }
        }
  }

  override fun onTabSelected(tab: TabLayout.Tab?) {
        when (mode) {
            MODE_CL -> {
                // This repeats the lazy setup from onTabUnselected, so a tab first styled here
                // also ends up with the shared custom layout.
                if (tab?.customView == null) tab?.setCustomView(R.layout.tab_layout_text)
                tab?.customView?.findViewById<TextView>(
                    android.R.id.text1
                )?.setTextAppearance(tab?.customView?.context, R.style.TabLayoutTextSelect)
            }
            else -> {
                if (tab?.customView == null) tab?.setCustomView(R.layout.tab_layout_text)
                tab?.customView?.findViewById<TextView>(
                    android.R.id.text1
                )?.setTextAppearance(tab?.customView?.context, R.style.TabLayoutTextSelect)
            }
        }
    }

    companion object {
        const val MODE_CL = 0
    }
}
