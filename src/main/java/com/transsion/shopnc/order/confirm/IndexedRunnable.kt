/*
 * Runs a deferred checkout-screen step chosen by index. Only index 4 acts, dropping the popup
 * below anchor; any other index does nothing when run.
 */
package com.transsion.shopnc.order.confirm

import android.view.View
import android.widget.PopupWindow

/**
 * Work posted to a view of the checkout screen once it is laid out. Index 4: shows the address
 * tip popup below the app bar.
 */
class IndexedRunnable(
    private val activity: OrderConfirmationActivity,
    private val index: Int,
    private val popupWindow: PopupWindow,
    private val anchor: View
) : Runnable {
    override fun run() {
        when (index) {
            4 -> popupWindow.showAsDropDown(anchor)
        }
    }
}
