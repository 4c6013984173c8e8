/*
 * Handles a tap on a sub-category in the left expandable list: it marks that child and its group
 * as selected, refreshes the group adapter, reports the tap, then has the child fragment load the
 * child's category.
 */
package com.transsion.shopnc.goods.categories

import android.view.View
import android.widget.ExpandableListView
import java.util.ArrayList

class CategoryChildClickListener(
    private val fragment: CategoryNewFragment,
    private val groupList: ArrayList<GroupCategoryData>
) : ExpandableListView.OnChildClickListener {
    override fun onChildClick(
        parent: ExpandableListView?,
        v: View?,
        groupPosition: Int,
        childPosition: Int,
        id: Long
    ): Boolean {
        // All group marks are cleared, but child marks are cleared only within the tapped group.
        groupList.forEach { it.isSelected = false }
        groupList[groupPosition].childCategoryList?.forEach { it.isSelected = false  }
        groupList[groupPosition].isSelected = true
        groupList[groupPosition].childCategoryList?.get(childPosition)?.isSelected = true
        fragment.groupAdapter?.notifyDataSetChanged()

        CategoryAthenaHelper.categoryLeftClick(
            groupList[groupPosition].childCategoryList?.get(childPosition)?.name ?: "",
            "2"
        )
        fragment.childFragment?.loadCategory(
            2,
            groupList[groupPosition].childCategoryList?.get(childPosition)?.id ?: "",
            fragment.selectedTabIds,
            callback = ChildSelectedCallback(fragment)
        )
        // Returning false leaves the click unconsumed, so the list's default handling still runs.
        return false
    }
}
