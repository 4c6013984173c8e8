/*
 * Reacts when the left category list opens a group by walking the adapter's group indices and
 * collapsing each one that is not the newly opened group.
 */
package com.transsion.shopnc.goods.categories

import android.widget.ExpandableListView
import com.transsion.shopnc.R

class CategoryGroupExpandListener(
    private val fragment: CategoryNewFragment
) : ExpandableListView.OnGroupExpandListener {
    override fun onGroupExpand(groupPosition: Int) {
        // The count is read from the list's current adapter on every expand, so it follows changes
        // to the group list.
        val groupCount = fragment.requireView().findViewById<ExpandableListView>(R.id.categoryLeftElv).expandableListAdapter.groupCount
        // Collapse every other group so only one stays expanded
        for (i in 0..groupCount) {
            if (i != groupPosition) {
                fragment.requireView().findViewById<ExpandableListView>(R.id.categoryLeftElv)
                    .collapseGroup(i)
            }
        }
    }
}
