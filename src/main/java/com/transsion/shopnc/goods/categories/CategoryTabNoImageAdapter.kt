/*
 * Text-only variant of the tab adapter. The selected row gets a filled background and the
 * highlight color, and other rows get a bordered background in black. The selection callback fires
 * whenever a selected row is bound.
 */
package com.transsion.shopnc.goods.categories

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.egatee.store.R

class CategoryTabNoImageAdapter(
    private val selectCallback: (businessField: ArrayList<Int>?,itemPosition: Int) -> Unit
) : BaseQuickAdapter<CategoryTabData, BaseViewHolder>(R.layout.item_category_tab_no_image) {

    override fun convert(helper: BaseViewHolder, item: CategoryTabData?) {
        helper.getView<TextView>(R.id.tvCategoryTab).run {
            text = item?.name ?: ""
            // Null items take the unselected styling with empty text. Both branches set the
            // background and the color, so a recycled view loses its earlier styling.
            if (item?.isSelected == true) {
                selectCallback(item.businessFieldIds, helper.adapterPosition)
                setBackgroundResource(R.drawable.shape_ffefef_corner_12)
                setTextColor(ContextCompat.getColor(mContext, R.color.CE60039))
            } else {
                setBackgroundResource(R.drawable.shape_border_e0dcdc_12corner)
                setTextColor(ContextCompat.getColor(mContext, R.color.black))
            }
        }
    }
}
