/*
 * Handles a tap on a top-level category. It clears any pending jump target held on HomeActivity
 * and the fragment, then moves the selection to the tapped group. When that group is about to
 * open, it reports the tap and loads the group's categories into the child fragment. Tapping the
 * first group while the tab row is hidden also reloads the category tree with no business-field
 * filter.
 */
package com.transsion.shopnc.goods.categories

import android.view.View
import android.widget.ExpandableListView
import androidx.recyclerview.widget.RecyclerView
import com.transsion.shopnc.R
import com.transsion.shopnc.home.HomeActivity
import java.util.ArrayList

class CategoryGroupClickListener(
    private val fragment: CategoryNewFragment,
    private val groupList: ArrayList<GroupCategoryData>
) : ExpandableListView.OnGroupClickListener {
    override fun onGroupClick(
        parent: ExpandableListView?,
        v: View?,
        groupPosition: Int,
        id: Long
    ): Boolean {
        HomeActivity.toHomeCategoryId = null
        HomeActivity.toHomeCategoryLevel = null
        fragment.selectedCategoryId=null
        if (groupPosition == 0) {
            if (fragment.requireView().findViewById<RecyclerView>(R.id.rvCategoryTab).visibility == View.GONE) {
                fragment.viewModel?.loadCategories(
                    CategoryRequestBody(
                        businessFieldIds = null
                    )
                )
            }
        }
        fragment.selectedPosition = groupPosition
        groupList.forEach { it.isSelected = false }
        groupList[groupPosition].isSelected = true

        // This runs before the list toggles the group, so a group that is collapsed here is one
        // being opened; taps that close a group load nothing.
        if (!fragment.requireView().findViewById<ExpandableListView>(R.id.categoryLeftElv).isGroupExpanded(fragment.selectedPosition)) {
            CategoryAthenaHelper.categoryLeftClick(
                groupList[groupPosition].name,
                "1"
            )
            fragment.childFragment?.loadCategory(1, groupList[groupPosition].id, fragment.selectedTabIds, callback = GroupSelectedCallback(fragment))
        }
        // Returning false lets ExpandableListView go on to expand or collapse the group itself.
        return false
    }
}
