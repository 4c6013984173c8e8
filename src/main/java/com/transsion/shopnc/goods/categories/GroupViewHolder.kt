/*
 * Caches the views of a first-level category row so CategoryExpandableAdapter can restyle recycled
 * rows without repeating lookups. Each field is null when the inflated layout lacks that id.
 */
package com.transsion.shopnc.goods.categories

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.transsion.shopnc.R

class GroupViewHolder(view: View) {
    val container: ConstraintLayout? = view.findViewById(R.id.llItemCategoryFirst)
    val icon: ImageView? = view.findViewById(R.id.ivItemCategoryFirst)
    val titleView: TextView? = view.findViewById(R.id.tvItemCategoryFirstTitle)
    val expandIcon: ImageView? = view.findViewById(R.id.ivItemCategoryFirstExpand)
    /**
     * Indicator line made visible only for the selected group.
     */
    val lineView: View? = view.findViewById(R.id.viewLine)
}
