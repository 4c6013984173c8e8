/*
 * Shows a fresh progress dialog for the upload dialog when run, first closing any one already
 * showing. The given context must be an Activity, since it is cast without a check. The new dialog
 * cannot be cancelled, even by touching outside it, and its listener fields are always null.
 */
package com.transsion.shopnc.goods.review

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.app.ProgressDialog

class UploadPhotoDialogShowTask(
    private val dialog: UploadPhotoDialog,
    private val context: Context
) : Runnable {

    val cancelable: Boolean = false
    val canceledOnTouchOutside = false

    val showListener: DialogInterface.OnShowListener? = null
    val cancelListener: DialogInterface.OnCancelListener? = null
    val dismissListener: DialogInterface.OnDismissListener? = null

    override fun run() {
        // Nothing is shown when the upload dialog has no activity or the activity is finishing.
        if (dialog.activity == null || (context as Activity).isFinishing) {
            return
        }
        if (dialog.progressDialog != null && dialog.progressDialog!!.isShowing) {
            // The dismiss listener is cleared first so closing the old dialog does not run its
            // callback.
            dialog.progressDialog!!.setOnDismissListener(null)
            dialog.progressDialog!!.dismiss()
        }
        dialog.progressDialog =
            ProgressDialog(dialog.activity).apply {
                setCancelable(cancelable)
                setCanceledOnTouchOutside(canceledOnTouchOutside)
                setOnShowListener(showListener)
                setOnCancelListener(cancelListener)
                setOnDismissListener(dismissListener)
            }

        dialog.progressDialog?.show()
    }
}
