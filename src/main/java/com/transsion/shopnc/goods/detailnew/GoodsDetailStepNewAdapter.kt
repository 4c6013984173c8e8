/*
 * Binds each tiered-price row on the detail page with the same range rule as the spec dialog
 * adapter, but with no add button.
 */
package com.transsion.shopnc.goods.detailnew

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.egatee.store.R
import config.AppConfig

class GoodsDetailStepNewAdapter : BaseQuickAdapter<GoodsStepPrice, BaseViewHolder>(R.layout.item_ladder_new) {
    override fun convert(helper: BaseViewHolder, item: GoodsStepPrice?) {
        val tvSpecBuyNum: TextView? = helper.getView(R.id.tvStepNew)
        val tvSpecPricePcs: TextView? = helper.getView(R.id.tvStepPriceNew)
        helper.layoutPosition
        // With step_l_num "5" and step_h_num "20" this gives "5~20"; the string "999999999" as the
        // upper bound turns it into "≥5".
        var stepNum = "${item?.step_l_num}~${item?.step_h_num}"
        if ("999999999" == item?.step_h_num) {
            stepNum = "≥${item.step_l_num}"
        }
        tvSpecBuyNum?.text = stepNum
        // No space follows the currency symbol here, unlike the dialog adapter.
        tvSpecPricePcs?.text = "${AppConfig.currencySymbol}${item?.step_price}"
    }
}
