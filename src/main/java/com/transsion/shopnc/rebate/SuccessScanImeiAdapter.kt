/*
 * Binds each successfully scanned ImeiList entry to one item_scan_imei_success row that shows only
 * its imei text.
 */
package com.transsion.shopnc.rebate

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.egatee.store.R

class SuccessScanImeiAdapter :BaseQuickAdapter<ImeiList, BaseViewHolder>(R.layout.item_scan_imei_success){
    override fun convert(helper: BaseViewHolder, item: ImeiList?) {
        // A null item passes null text, which leaves the row blank.
        helper.setText(R.id.tvSuccessImei, item?.imei)
    }
}
