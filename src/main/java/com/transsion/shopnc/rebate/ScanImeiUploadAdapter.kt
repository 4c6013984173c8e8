/*
 * Shows image paths for upload: every row makes its add and delete icons child click targets, and
 * a non-null path shows the delete icon and loads that image, rounded, into the add slot.
 */
package com.transsion.shopnc.rebate

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.egatee.store.R
import com.transsion.shopnc.utils.ToastUtils

class ScanImeiUploadAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_scan_imei_image) {
    override fun convert(helper: BaseViewHolder, item: String?) {
        val ivScanImeiSaleAdd = helper.getView<ImageView>(R.id.ivScanImeiSaleAdd)
        val ivScanImeiSaleDetele = helper.getView<ImageView>(R.id.ivScanImeiSaleDetele)
        helper.addOnClickListener(R.id.ivScanImeiSaleAdd).addOnClickListener(R.id.ivScanImeiSaleDetele)
        // A null item leaves the delete icon's visibility as it was.
        item?.let {
            ivScanImeiSaleDetele.visibility = View.VISIBLE
            ToastUtils.loadRoundedImage(ivScanImeiSaleAdd, it)
        }
    }
}
