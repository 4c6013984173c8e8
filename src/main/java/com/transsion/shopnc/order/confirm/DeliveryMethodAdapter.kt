/*
 * Draws each delivery method as a text cell in one of three styles. A method whose rangeLimit is
 * not 0 gets 14sp text with a red border when selected and a plain border otherwise. A method with
 * rangeLimit 0 gets 12sp text on a grey background, whatever its selection state.
 */
package com.transsion.shopnc.order.confirm

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.egatee.store.R

class DeliveryMethodAdapter :
    BaseQuickAdapter<DeliveryMethod, BaseViewHolder>(R.layout.item_delivery_method) {
    override fun convert(helper: BaseViewHolder, item: DeliveryMethod) {
        val tvDeliveryMethodName = helper.getView<TextView>(R.id.tvDeliveryMethodName)
        // A null rangeLimit is not equal to 0, so it also gets the selectable style.
        if (item.rangeLimit != 0) {
            tvDeliveryMethodName.textSize = 14f
            tvDeliveryMethodName.text = item.deliveryTypeName
            // A null isSelect is drawn as unselected.
            if (item.isSelect == true) {
                tvDeliveryMethodName.background = ContextCompat.getDrawable(
                    mContext,
                    R.drawable.shape_border_e60039_bg_ffefef_corner_8dp
                )
                tvDeliveryMethodName.setTextColor(ContextCompat.getColor(mContext, R.color.CE60039))
            } else {
                tvDeliveryMethodName.background =
                    ContextCompat.getDrawable(mContext, R.drawable.shape_border_dfdcdc_corner_8dp)
                tvDeliveryMethodName.setTextColor(ContextCompat.getColor(mContext, R.color.black))
            }
        } else {
            // This style ignores isSelect, so a selected and an unselected item look the same
            // here.
            tvDeliveryMethodName.textSize = 12f
            tvDeliveryMethodName.background = ContextCompat.getDrawable(
                mContext,
                R.drawable.shape_border_dfdcdc_bg_f5f6f8_corner_8dp
            )
            // Delivery type 0 is marked as out of delivery range
            if (item.deliveryType != 0) {
                tvDeliveryMethodName.text = item.deliveryTypeName
                tvDeliveryMethodName.setTextColor(ContextCompat.getColor(mContext, R.color.black))
            } else {
                // Shows the name and the range notice on two lines, in a muted color. Because the
                // nullable name is joined with +, a null name appears as the literal text "null".
                tvDeliveryMethodName.text = item.deliveryTypeName + "\n" + mContext.getString(R.string.out_of_delivery_range)
                tvDeliveryMethodName.setTextColor(ContextCompat.getColor(mContext, R.color.CAFA7A7))
            }
        }
    }
}
