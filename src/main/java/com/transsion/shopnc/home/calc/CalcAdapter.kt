/*
 * Binds each CalcBean row to the item_calc layout: the app name goes to tvCalc, the icon to
 * ivCalc, and the divider is shown or hidden by the row's position.
 */
package com.transsion.shopnc.home.calc

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.egatee.store.R

class CalcAdapter : BaseQuickAdapter<Any?, BaseViewHolder>(R.layout.item_calc) {

    override fun convert(helper: BaseViewHolder, item: Any?) {
        // Items must be CalcBean or null, because any other type throws ClassCastException here;
        // null rows are left unbound.
        val data = item as CalcBean?
        if (null != data){
            helper.setText(com.egatee.store.R.id.tvCalc,data.calcAppName)
            helper.setImageDrawable(com.egatee.store.R.id.ivCalc,data.calcIcon)
            // the divider is hidden on every row except the last one
            helper.setGone(com.egatee.store.R.id.viewLine,helper.layoutPosition != this.data.size - 1)
        }

    }
}
