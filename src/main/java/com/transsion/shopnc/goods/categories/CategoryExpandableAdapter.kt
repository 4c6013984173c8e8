/*
 * Supplies a two-level category list to an ExpandableListView. Groups holds the first-level
 * categories, and each may carry a childCategoryList of second-level ones. Group rows inflate
 * item_category_first and child rows inflate item_category_second, with a view holder cached in
 * each row's tag so recycled rows skip findViewById. Every bind restyles the row from the expanded
 * state and the models' isSelected flags. Callers change groups or those flags and then call
 * notifyDataSetChanged to redraw.
 */
package com.transsion.shopnc.goods.categories

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import androidx.core.content.ContextCompat
import com.bumptech.glide.request.RequestOptions
import com.egatee.store.R
import com.github.renvivia.impl.plugins.bmp.ImageViewLoader

class CategoryExpandableAdapter : BaseExpandableListAdapter() {
    /**
     * Holds only the holder bound most recently; each getGroupView call overwrites it before using
     * it, and childViewHolder works the same way.
     */
    lateinit var groupViewHolder: GroupViewHolder
    lateinit var childViewHolder: ChildViewHolder
    /**
     * Edits to this list or its items show up only after the adapter is notified.
     */
    var groups: MutableList<GroupCategoryData> = arrayListOf()

    //位置
    override fun getGroup(groupPosition: Int): Any {
        return groups[groupPosition]
    }

    //个数
    override fun getGroupCount(): Int {
        return groups.size
    }

    //id
    override fun getGroupId(groupPosition: Int): Long {
        // IDs are plain positions, declared stable through hasStableIds, so the list view treats a
        // position as the same group across data changes.
        return groupPosition.toLong()
    }

    //内容
    override fun getGroupView(
        groupPosition: Int, isExpanded: Boolean, convertView: View?,
        parent: ViewGroup?
    ): View {

        val view: View

        // A null convertView means no recycled row is available. In that case a row is inflated
        // and its holder stored in the tag; otherwise the holder is read back from the tag.
        if (convertView == null) {
            view = LayoutInflater.from(parent?.context)
                .inflate(R.layout.item_category_first, parent, false)

            groupViewHolder = GroupViewHolder(view)

            view.tag = groupViewHolder
        } else {
            view = convertView
            groupViewHolder = view.tag as GroupViewHolder
        }
        // All styling is skipped if the container or its context is missing, and the recycled row
        // then keeps its old look.
        groupViewHolder.container?.context?.let { context ->
            if (isExpanded) {//展开
                groupViewHolder.lineView?.visibility = View.VISIBLE
                if (groups[groupPosition].childCategoryList?.isEmpty() == true) {
                    groupViewHolder.lineView?.visibility = View.INVISIBLE
                } else {
                    groupViewHolder.expandIcon?.visibility = View.VISIBLE
                }
                groupViewHolder.container?.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
            } else {//关闭
                groupViewHolder.lineView?.visibility = View.INVISIBLE
                groupViewHolder.expandIcon?.visibility = View.INVISIBLE
                groupViewHolder.container?.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.gray_bg
                    )
                )
            }

            // This block runs after the expand block, so selection alone decides the final line
            // visibility, title colour and weight.
            if (groups[groupPosition].isSelected == true) {
                groupViewHolder.lineView?.visibility = View.VISIBLE
                groupViewHolder.titleView?.setTextColor(ContextCompat.getColor(context, R.color.CE60039))
                groupViewHolder.titleView?.typeface = Typeface.DEFAULT_BOLD
            } else {
                groupViewHolder.lineView?.visibility = View.INVISIBLE
                groupViewHolder.titleView?.setTextColor(ContextCompat.getColor(context, R.color.black))
                groupViewHolder.titleView?.typeface = Typeface.DEFAULT
            }

            // A null or blank icon hides the image entirely. Otherwise it is loaded with the flow
            // placeholder shown while loading and on error.
            groupViewHolder.icon?.let { iconView ->
                if (groups[groupPosition].icon.isNullOrEmpty()) {
                    iconView.visibility = View.GONE
                } else {
                    iconView.visibility = View.VISIBLE
                    ImageViewLoader.load(
                        iconView,
                        groups[groupPosition].icon ?: "",
                        RequestOptions().placeholder(R.mipmap.product_background_flow)
                            .error(R.mipmap.product_background_flow), iconView
                    )
                }
            }

            groupViewHolder.titleView?.text = groups[groupPosition].name
        }

        return view
    }

    //是否默认id
    override fun hasStableIds(): Boolean {
        return true
    }

    override fun getChildrenCount(groupPosition: Int): Int {

        // A null child list counts as zero children, so getChildView is never requested for such a
        // group.
        return groups[groupPosition].childCategoryList?.size ?: 0
    }

    override fun getChild(groupPosition: Int, childPosition: Int): Any {
        // Returns a bare Any() when the group has no child list.
        return groups[groupPosition].childCategoryList?.get(childPosition) ?: Any()
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        // Child IDs restart at 0 in every group, so they are unique only within one group.
        return childPosition.toLong()
    }

    //子内容
    override fun getChildView(
        groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?,
        parent: ViewGroup?
    ): View {

        val view: View

        if (convertView == null) {
            view = LayoutInflater.from(parent?.context)
                .inflate(R.layout.item_category_second, parent, false)

            childViewHolder = ChildViewHolder(view)

            view.tag = childViewHolder
        } else {
            view = convertView
            childViewHolder = view.tag as ChildViewHolder
        }

        // Colour and typeface are set on every path because a recycled row keeps the styling of
        // its previous binding.
        childViewHolder.titleView?.let {
            if (groups[groupPosition].childCategoryList == null) {
                //如果没有子item就不高亮
                it.setTextColor(ContextCompat.getColor(it.context, R.color.CAFA7A7))
            }
            // A child is highlighted only when both its group and itself are selected. A selected
            // child under an unselected group stays grey.
            if (groups[groupPosition].isSelected == true) {
                if (groups[groupPosition].childCategoryList?.get(childPosition)?.isSelected == true) {
                    it.setTextColor(ContextCompat.getColor(it.context, R.color.CE60039))
                    it.typeface = Typeface.DEFAULT_BOLD
                } else {
                    it.setTextColor(ContextCompat.getColor(it.context, R.color.CAFA7A7))
                    it.typeface = Typeface.DEFAULT
                }
            } else {
                it.setTextColor(ContextCompat.getColor(it.context, R.color.CAFA7A7))
                it.typeface = Typeface.DEFAULT
            }
            it.text = groups[groupPosition].childCategoryList?.get(childPosition)?.name
        }

        return view
    }

    //是否能点击
    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        // Every child row accepts clicks.
        return true
    }

}
