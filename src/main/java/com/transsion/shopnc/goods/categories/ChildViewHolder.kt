/*
 * Holds the title view of a second-level category row, looked up once per inflated row.
 */
package com.transsion.shopnc.goods.categories

import android.view.View
import android.widget.TextView
import com.transsion.shopnc.R

class ChildViewHolder(view: View) {
    val titleView: TextView? = view.findViewById(R.id.tvItemCategorySecondTitle)
}
