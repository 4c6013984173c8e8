/*
 * Shows each invoice content type as one row holding only its value label. Row clicks are handled
 * by whatever item listener the caller sets, which here is the dialog.
 */
package com.transsion.shopnc.order.confirm

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.egatee.store.R

class InvoiceContentTypeListAdapter(list: List<InvoiceContentTypeBean>) :
    BaseQuickAdapter<InvoiceContentTypeBean, BaseViewHolder>(R.layout.item_invoice_content_type_list, list) {
    override fun convert(holder: BaseViewHolder, item: InvoiceContentTypeBean) {
        holder.setText(R.id.tvName, item.value)
    }
}
