/*
 * Shows each non-empty IMEI string in tvImei; null or empty items leave the recycled row's text
 * untouched, so it keeps its earlier value.
 */
package com.transsion.shopnc.rebate

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.egatee.store.R

class IMEIListAdapter protected constructor() :
    BaseQuickAdapter<String?, BaseViewHolder>(0) {
    override fun convert(helper: BaseViewHolder, item: String?) {
        val imei = item
        if (imei != null && imei.length > 0) {
            helper.setText(R.id.tvImei, imei)
        }
    }
}
