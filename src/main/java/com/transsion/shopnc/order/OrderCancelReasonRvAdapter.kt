/*
 * Shows cancel reasons as checkboxes with only one checked, like a radio group. Touching an
 * unchecked box moves selectedPosition to that row and rebinds the old and new rows, and binding
 * checks a box only when its position matches.
 */
package com.transsion.shopnc.order

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox

import androidx.recyclerview.widget.RecyclerView

import com.egatee.store.R

class OrderCancelReasonRvAdapter(private val cancelReasons: List<*>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Starts at 0, so the first reason is checked before any touch.
     */
    var selectedPosition = 0

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.order_cancel_reason_rv_item, viewGroup, false)
        return CHolder(view)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
        val holder = viewHolder as CHolder
        // Each element must be a CancelReasonBean, or this cast fails at bind time.
        holder.checkBox.text = (cancelReasons[i] as CancelReasonBean).value
        holder.checkBox.isChecked = selectedPosition == i
    }

    override fun getItemCount(): Int {
        return cancelReasons.size
    }

    @SuppressLint("ClickableViewAccessibility")
    inner class CHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnTouchListener {
        val checkBox: CheckBox = itemView.findViewById(R.id.checkbox)

        override fun onTouch(v: View, event: MotionEvent): Boolean {
            if (event.action == MotionEvent.ACTION_UP && v.id == R.id.checkbox) {
                if (!checkBox.isChecked) {
                    val previousPosition = selectedPosition
                    selectedPosition = adapterPosition
                    notifyItemChanged(previousPosition)
                    notifyItemChanged(selectedPosition)
                }
            }
            // Consuming every event keeps the checkbox from toggling itself, so its state changes
            // only by rebinding.
            return true
        }

        init {
            checkBox.setOnTouchListener(this)
        }
    }
}
