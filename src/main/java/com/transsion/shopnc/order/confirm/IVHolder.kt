/*
 * Holder for one invoice row that sends the user's actions to the listener, reading the row's
 * InvoiceBean from the itemView tag set by the adapter. On touch release on the checkbox, it
 * passes the bean id and the shown label to onSelect. A click on the delete icon passes the bean
 * id to onDelete. Both handlers do nothing until a bean tag is present.
 */
package com.transsion.shopnc.order.confirm

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.egatee.store.R

@SuppressLint("ClickableViewAccessibility")
class IVHolder(val invoiceListActionListener: InvoiceListActionListener, itemView: View) :
    androidx.recyclerview.widget.RecyclerView.ViewHolder(itemView), View.OnTouchListener, View.OnClickListener {
    val textView: TextView
    val checkBox: CheckBox

    // Always consumes the touch; the checked state follows the bound data.
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.action != MotionEvent.ACTION_UP) return true
        if (v.id != com.appsflyer.R.id.checkbox) return true
        val tag: InvoiceBean = itemView.tag as? InvoiceBean ?: return true
        // A row being removed or not yet laid out has no adapter position, so a tap on it selects
        // nothing.
        if (adapterPosition == RecyclerView.NO_POSITION) return true
        val id = tag.id
        // Passes the label as it is shown, not rebuilt from the bean.
        val text: String = textView.text.toString()
        invoiceListActionListener.onSelect(id, text)
        return true
    }

    override fun onClick(v: View) {
        val bean: InvoiceBean = itemView.tag as? InvoiceBean ?: return
        if (v.id == R.id.ivDelete) {
            invoiceListActionListener.onDelete(bean.id)
        }
    }

    init {
        textView = itemView.findViewById(butterknife.R.id.text)
        val ivDelete: ImageView = itemView.findViewById(R.id.ivDelete)
        checkBox = itemView.findViewById(com.appsflyer.R.id.checkbox)
        checkBox.setOnTouchListener(this)
        ivDelete.setOnClickListener(this)
    }
}
