/*
 * Routes a dialog button's click by type. Only type 1 does anything, finishing the given checkout
 * activity; any other type ignores the click.
 */
package com.transsion.shopnc.order.confirm

import android.view.View

/**
 * Confirm buttons of the checkout's dialogs. Type 1: the dialog of a failed checkout request,
 * whose confirm closes the screen.
 */
class CustomDialogInterfaceOnClickListener(private val activity: OrderConfirmationActivity, private val type: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            1 -> activity.finish()
        }
    }
}
