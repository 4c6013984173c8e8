/*
 * Binds each ImeiList row into the error-scan layout, showing its IMEI and error title; taps on
 * llErrorImei reach the adapter's child-click listener.
 */
package com.transsion.shopnc.rebate

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.egatee.store.R

class ErrorScanImeiAdapter : BaseQuickAdapter<ImeiList?, BaseViewHolder>(
    R.layout.item_scan_imei_error
) {
    override fun convert(helper: BaseViewHolder, item: ImeiList?) {
        val resultBean = item
        helper.addOnClickListener(R.id.llErrorImei)
            .setText(R.id.tvErrorImei, resultBean?.imei)
            .setText(R.id.tvErrorImeiMsg, resultBean?.errorTitle)
    }
}
