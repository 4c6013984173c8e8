/*
 * Binds each Coupon item to one coupon row, showing its currency, its discount formatted by
 * AppInfoUtils and its validity range.
 */
package com.transsion.shopnc.savemoney

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.egatee.store.R

import app.util.AppInfoUtils

class SaveMoneyCouponAdapter : BaseQuickAdapter<Any?, BaseViewHolder>(R.layout.item_save_money_coupons) {
    override fun convert(helper: BaseViewHolder, item: Any?) {
        // Items arrive as Any?, so a null item leaves the row's views untouched.
        val bean: Coupon? = item as Coupon?
        bean?.let {
            val tvItemSaveMoneyCurrency = helper.getView<TextView>(R.id.tvItemSaveMoneyCurrency)
            val tvItemSaveMoneyMoney = helper.getView<TextView>(R.id.tvItemSaveMoneyMoney)
            val tvItemSaveMoneyDate = helper.getView<TextView>(R.id.tvItemSaveMoneyDate)
            tvItemSaveMoneyCurrency.text = it.currency
            tvItemSaveMoneyMoney.text = AppInfoUtils.formatAmountString(it.discount)
            // Both times are shown as received, joined by a hyphen with no parsing.
            tvItemSaveMoneyDate.text = it.start_time + "-" +it.end_time
        }
    }

}
