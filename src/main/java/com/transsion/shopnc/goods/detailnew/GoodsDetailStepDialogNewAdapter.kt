/*
 * Binds each tiered-price row in the spec dialog: quantity range, unit price with currency symbol,
 * and a plus button labelled with the tier's lower bound.
 */
package com.transsion.shopnc.goods.detailnew

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.egatee.store.R
import config.AppConfig

class GoodsDetailStepDialogNewAdapter : BaseQuickAdapter<GoodsStepPrice, BaseViewHolder>(R.layout.item_sepc_ladder) {
    override fun convert(helper: BaseViewHolder, item: GoodsStepPrice?) {
        val tvSpecBuyNum: TextView? = helper.getView(R.id.tvSpecBuyNum1)
        val tvSpecPricePcs: TextView? = helper.getView(R.id.tvSpecPricePcs1)
        val qtyAdd: TextView? = helper.getView(R.id.tvSpecAddNum)
        helper.layoutPosition
        // Range reads "low~high", e.g. step_l_num "10" and step_h_num "49" give "10~49"; when
        // step_h_num is exactly the string "999999999" the row shows "≥10" instead.
        var stepNum = "${item?.step_l_num}~${item?.step_h_num}"
        if ("999999999" == item?.step_h_num) {
            stepNum = "≥${item.step_l_num}"
        }
        tvSpecBuyNum?.text = stepNum
        // A null price gives the currency symbol followed by the literal text "null".
        tvSpecPricePcs?.text = "${AppConfig.currencySymbol} ${item?.step_price}"
        // The button text is the tier's lower bound, e.g. "+10"; registering the view as a child
        // click target lets the owning screen handle taps through BaseQuickAdapter's item child
        // click callback.
        qtyAdd?.text = "+${item?.step_l_num}"
        helper.addOnClickListener(R.id.tvSpecAddNum)
    }
}
