/*
 * Turns a click into an order action chosen by actionType and passes it to the
 * CancelReasonListener with this orderId. Codes 0 to 6 act only while ApiConfig.isLoggedIn() is
 * true: 0 and 2 open logistics, 1 confirms receipt, 4 pays, and 5 and 6 both open the detail
 * screen. Any other code calls cancelOrder without the login check.
 */
package com.transsion.shopnc.order

import android.view.View
import com.egatee.store.R
import dialog.AlertDialogBuilder
import config.ApiConfig

class OrderActionClickListener(
    val listener: CancelReasonListener,
    val orderId: String,
    val actionType: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (actionType) {
            // Asks before acting. The dialog's confirm button gets a new listener for the same
            // order with code 7, which matches no case and so takes the else branch. The view must
            // not be null here.
            3 -> {
                if (ApiConfig.isLoggedIn()) {
                    AlertDialogBuilder(
                        v!!.context, 0
                    ).setMessageAndButtons(
                        v.context.getString(R.string.received_goods),
                        v.context.getString(R.string.confirm),
                        v.context.getString(R.string.bt_cancel),
                        OrderActionClickListener(listener, orderId, 7)
                    ).show()
                }
            }
            4 -> {
                if (ApiConfig.isLoggedIn()) {
                    listener.payOrder(orderId)
                }
            }
            5 -> {
                if (ApiConfig.isLoggedIn()) {
                    listener.openOrderDetail(orderId)
                }
            }
            6 -> {
                if (ApiConfig.isLoggedIn()) {
                    listener.openOrderDetail(orderId)
                }
            }
            1 -> {
                if (ApiConfig.isLoggedIn()) {
                    listener.confirmReceipt(orderId)
                }
            }
            2 -> {
                if (ApiConfig.isLoggedIn()) {
                    listener.openLogistics(orderId)
                }
            }
            0 -> {
                if (ApiConfig.isLoggedIn()) {
                    listener.openLogistics(orderId)
                }
            }
            else -> {
                // Reached for every code outside 0 to 6, including the 7 passed from the dialog
                // above.
                listener.cancelOrder(orderId)
            }
        }
    }
}
