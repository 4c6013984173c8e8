/*
 * Binds each PayType's name and selected state. A tap goes through TabClickListener to
 * onPayTypeClick, which changes the shared PayType objects and redraws every row, so the selection
 * lives in the data rather than the views.
 */
package com.transsion.shopnc.order.confirm

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.egatee.store.R
import com.transsion.shopnc.home.adapter.TabClickListener

/**
 * The pay types a seller offers, one row each; a tap on a row's name makes that type the default
 * (selected) one.
 */
class PayListAdapter(list: MutableList<PayType>?) :
    BaseQuickAdapter<PayType, BaseViewHolder>(R.layout.item_pay_type_list, list) {

    override fun convert(holder: BaseViewHolder, item: PayType) {
        val name = holder.getView<TextView>(R.id.tvName)
        name.text = item.methodName
        // isSelected drives the view's selected state, so the default method is drawn as chosen.
        name.isSelected = item.isDefault
        name.setOnClickListener(TabClickListener(item, name, this, holder.layoutPosition, holder))
    }

    companion object {
        /** Marks [type] as the default of the list and redraws the rows. */
        @JvmStatic
        fun onPayTypeClick(type: PayType, name: TextView, adapter: PayListAdapter, position: Int, holder: BaseViewHolder) {
            for (payType in adapter.data) {
                // Identity comparison: only the tapped object becomes default, even when another
                // entry has equal fields, and all others are cleared.
                payType.isDefault = payType === type
            }
            adapter.notifyDataSetChanged()
        }
    }
}
