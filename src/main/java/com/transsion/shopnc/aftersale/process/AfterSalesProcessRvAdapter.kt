/*
 * Binds each ProcessInfo to a timeline row showing its name, description and time. The first row
 * gets an enabled ring and a visible top view, and the last row hides its dashed connector. Child
 * views are found by id on every bind, not stored in the holder.
 */
package com.transsion.shopnc.aftersale.process

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.click.ActionClickListener
import com.egatee.store.R
import com.transsion.shopnc.R.id
import com.transsion.shopnc.aftersale.info.ProcessInfo

class AfterSalesProcessRvAdapter(private val items: List<ProcessInfo>?) :
        RecyclerView.Adapter<AfterSalesProcessRvAdapter.VH>() {
    /**
     * A null list shows no rows.
     */
    override fun getItemCount(): Int = items?.size ?: 0

    override fun onBindViewHolder(holder: VH, position: Int) {
        items?.let {
            val item = it[position]
            // Only position 0 enables the ring, so the head node can be drawn differently from the
            // rest.
            holder.itemView.findViewById<View>(id.ring_view).isEnabled = position == 0
            holder.itemView.findViewById<View>(id.top_white_view).visibility =
                    if (position == 0) View.VISIBLE else View.GONE
            // INVISIBLE hides the connector but keeps its space; with 3 items only position 2
            // hides it.
            holder.itemView.findViewById<View>(id.dash_line_view).visibility =
                    if (position == it.size - 1) View.INVISIBLE else View.VISIBLE
            holder.itemView.findViewById<TextView>(id.status_tv).text = item.processName
            holder.itemView.findViewById<TextView>(id.describe_date_tv).text = item.description
            holder.itemView.findViewById<TextView>(id.time_text_view).text = item.time
            // Rows are recycled, so the listener is cleared when there is no newOrderId; otherwise
            // a click set on an earlier bind would remain.
            if (!item.newOrderId.isNullOrEmpty()) {
                holder.itemView.findViewById<TextView>(id.describe_date_tv)
                        .setOnClickListener(ActionClickListener(3, holder.itemView, item))
            } else {
                holder.itemView.findViewById<TextView>(id.describe_date_tv)
                        .setOnClickListener(null)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH =
            VH(
                    LayoutInflater.from(
                            parent.context
                    ).inflate(R.layout.after_sales_process_rv_item_layout, parent, false)
            )

    class VH(view: View) : RecyclerView.ViewHolder(view)

}
