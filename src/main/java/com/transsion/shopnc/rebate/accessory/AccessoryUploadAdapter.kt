/*
 * Rows show text only: each invoice's picture addresses, one per line. The two callbacks start as
 * no-ops and are replaced by the adapter's owner. Picture taps arrive through handleItemClick,
 * which looks the picture up in the given list and passes its address on.
 */
package com.transsion.shopnc.rebate.accessory

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.egatee.store.R

/**
 * The invoices of the accessory upload screen, one row each with the addresses of its pictures.
 * [onImageClick] hears a tapped picture (its address and position), [onTextChange] an edited
 * remark (its text and position).
 */
class AccessoryUploadAdapter : BaseQuickAdapter<AccessoryUploadInvoiceRequestBody, BaseViewHolder>(R.layout.item_accessory_upload) {

    var onImageClick: (String?, Int) -> Unit = { _, _ -> }
    var onTextChange: (String, Int) -> Unit = { _, _ -> }

    override fun convert(helper: BaseViewHolder, item: AccessoryUploadInvoiceRequestBody?) {
        item ?: return
        // A null list gives an empty row and a null address an empty line. Two pictures give their
        // two addresses on two lines.
        helper.setText(
            R.id.tvAccessoryUploadItem,
            item.accessoryInfoDTOList?.joinToString("\n") { it.videoUrl ?: "" } ?: ""
        )
    }

    companion object {
        /** A tap on the picture at [position] of [list]: handed to the adapter's picture handler. */
        @JvmStatic
        fun handleItemClick(adapter: AccessoryUploadAdapter, list: List<AccessoryInfoList?>?, position: Int) {
            // Out-of-range positions and null entries stop here without calling the handler.
            val item = list?.getOrNull(position) ?: return
            adapter.onImageClick.invoke(item.videoUrl, position)
        }
    }
}
