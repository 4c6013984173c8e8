/*
 * Adapter for the saved-invoice list. Each IVHolder row gets the bean as its itemView tag, which
 * the holder's select and delete handlers read, plus a label and a checkbox set from isDefault.
 * The list is held by reference, so edits to it or to isDefault show only after the caller
 * notifies the adapter.
 */
package com.transsion.shopnc.order.confirm

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.egatee.store.R

class InvoiceListAdapter(
    invoiceListActionListener: InvoiceManagerActivity,
    list: List<InvoiceBean>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val actionListener: InvoiceListActionListener = invoiceListActionListener
    private val invoices: List<InvoiceBean> = list

    override fun getItemCount(): Int {
        return invoices.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val h = holder as IVHolder
        val invoice = invoices[position]
        holder.itemView.tag = invoice
        val context: Context = holder.itemView.context
        var text: String =
            if (invoice.invoiceType == 1) {
                context.getString(R.string.personal)
            } else {
                context.getString(R.string.company) + " " + invoice.invoiceTitle
            }
        // The content explanation always goes last, after a space.
        text = "$text " + invoice.invoiceContentExplain
        h.textView.text = text
        h.checkBox.isChecked = invoice.isDefault
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.invoice_list_item_layout, parent, false)
        return IVHolder(actionListener, view)
    }
}
