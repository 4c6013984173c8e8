/*
 * Sets an order's status text and its buttons from a status code in one pass. bind first resets
 * every optional view, then a single when branch turns on what that status needs. show fills a
 * button's text and click listener together, and each listener carries the order id and an action
 * code. Unknown codes hide both buttons and leave the status text as it was.
 */
package com.transsion.shopnc.order

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.egatee.store.R

/**
 * Shows an order's status and its two action buttons, on the order list card and on the detail
 * page. The buttons are wired through OrderActionClickListener: unpaid orders can be cancelled or
 * paid, unshipped ones cancelled, unreceived ones confirmed, completed and cancelled ones bought
 * again. On the detail page a cancelled order also shows who cancelled it and why.
 */
object OrderStatusBinder {

    @JvmStatic
    fun bind(
        orderStatus: Int,
        orderId: String,
        statusView: TextView,
        startButton: TextView,
        rightButton: TextView,
        listener: CancelReasonListener,
        isDetail: Boolean,
        cancelReasonLayout: View?,
        cancelUserView: TextView?,
        cancelReasonView: TextView?,
        cancelRemark: String?,
        cancelSystemTypeName: String?,
        cancelOperateName: String?
    ) {
        val context = statusView.context
        // Every bind starts from the same state (start button hidden, right one shown, cancel
        // details hidden), so a reused list card never keeps the buttons of the order it showed
        // before.
        startButton.visibility = View.GONE
        rightButton.visibility = View.VISIBLE
        cancelReasonLayout?.visibility = View.GONE
        when (orderStatus) {
            101 -> {
                statusView.setText(R.string.unpaid)
                // Unpaid is the only status that uses both buttons: cancel goes on the start
                // button and pay on the right one.
                show(startButton, context.getString(R.string.cancel_order), OrderActionClickListener(listener, orderId, 2))
                show(rightButton, context.getString(R.string.pay_now), OrderActionClickListener(listener, orderId, 1))
            }
            201 -> {
                statusView.setText(R.string.unshipped)
                show(rightButton, context.getString(R.string.cancel_order), OrderActionClickListener(listener, orderId, 2))
            }
            401, 402 -> {
                statusView.setText(R.string.unreceived)
                show(rightButton, context.getString(R.string.confirm_receipt), OrderActionClickListener(listener, orderId, 3))
            }
            601 -> {
                statusView.setText(R.string.completed)
                show(rightButton, context.getString(R.string.buy_again), OrderActionClickListener(listener, orderId, 5))
            }
            901 -> {
                statusView.setText(R.string.cancelled)
                show(rightButton, context.getString(R.string.buy_again), OrderActionClickListener(listener, orderId, 6))
                if (isDetail) {
                    cancelReasonLayout?.visibility = View.VISIBLE
                    // With no operator name, only the type name is shown; otherwise both are, so
                    // "Seller" and "admin" give "Seller: admin".
                    cancelUserView?.text = if (TextUtils.isEmpty(cancelOperateName)) cancelSystemTypeName
                    else "$cancelSystemTypeName: $cancelOperateName"
                    cancelReasonView?.text = cancelRemark
                }
            }
            else -> rightButton.visibility = View.GONE
        }
    }

    /**
     * Text and listener are replaced on every call, so a recycled view always acts on the order it
     * now shows.
     */
    private fun show(button: TextView, text: CharSequence, listener: View.OnClickListener) {
        button.visibility = View.VISIBLE
        button.text = text
        button.setOnClickListener(listener)
    }
}
