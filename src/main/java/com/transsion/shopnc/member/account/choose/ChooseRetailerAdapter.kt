/*
 * Binds ChooseRetailerBean items into cells that show a name and a drawable icon. A selected cell
 * gets a red border and red text, and any other cell a grey border and black text. An extra
 * wholesaler marker is shown or hidden by multiType.
 */
package com.transsion.shopnc.member.account.choose

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.egatee.store.R

class ChooseRetailerAdapter :
    BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_choose_retailer) {

    override fun convert(holder: BaseViewHolder, item: Any?) {
        val bean = item as ChooseRetailerBean?
        if (bean != null) {
            if (bean.selected) {
                // Both branches set the border and the text colour, so a recycled cell is fully
                // restyled.
                holder.setBackgroundRes(
                    R.id.llChooseRetailer,
                    R.drawable.shape_border_e60039_corner_8dp
                )
                holder.setTextColor(
                    R.id.tvItemChooseRetailer,
                    ContextCompat.getColor(mContext, R.color.CE60039)
                )
            } else {
                holder.setBackgroundRes(
                    R.id.llChooseRetailer,
                    R.drawable.shape_border_dfdcdc_corner_8dp
                )
                holder.setTextColor(
                    R.id.tvItemChooseRetailer,
                    ContextCompat.getColor(mContext, R.color.black)
                )
            }
            holder.setText(R.id.tvItemChooseRetailer, bean.name)
            // icon is a drawable resource id, not a URL.
            holder.setImageResource(R.id.ivItemChooseRetailer, bean.icon)
            // BaseQuickAdapter's setGone takes a visible flag: multiType 0 hides the wholesaler
            // view, and any other value shows it.
            if (bean.multiType == 0) {
                holder.setGone(R.id.ivItemChooseWholesaler, false)
            } else {
                holder.setGone(R.id.ivItemChooseWholesaler, true)
            }
        }
    }
}
