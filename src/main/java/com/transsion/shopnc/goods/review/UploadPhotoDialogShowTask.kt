package com.transsion.shopnc.goods.review

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import m8.DialogFactory

class UploadPhotoDialogShowTask(
    private val dialog: UploadPhotoDialog,
    private val context: Context
) : Runnable {

    /**
     * All settings and listeners are fixed values, so each dialog is created non-cancelable and
     * with no listeners.
     */
    val cancelable: Boolean = false
    val canceledOnTouchOutside = false

    val showListener: DialogInterface.OnShowListener? = null
    val cancelListener: DialogInterface.OnCancelListener? = null
    val dismissListener: DialogInterface.OnDismissListener? = null

    override fun run() {
        // The context must be an Activity, or the cast throws; nothing is shown after it starts
        // finishing.
        if (dialog.activity == null || (context as Activity).isFinishing) {
            return
        }
        if (dialog.uploadDialog != null && dialog.uploadDialog!!.isShowing) {
            // The dismiss listener is cleared first so closing the old dialog does not fire its
            // callback.
            dialog.uploadDialog!!.setOnDismissListener(null)
            dialog.uploadDialog!!.dismiss()
        }
        dialog.uploadDialog =
            DialogFactory.create(dialog.activity, cancelable, canceledOnTouchOutside).apply {
                setOnShowListener(showListener)
                setOnCancelListener(cancelListener)
                setOnDismissListener(dismissListener)
            }

        dialog.uploadDialog?.show()
    }
}
