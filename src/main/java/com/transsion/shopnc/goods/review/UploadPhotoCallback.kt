/*
 * Handles the server reply for one uploaded photo, storing the returned path at this callback's
 * index in the dialog. A reply with a path raises uploadProgress, while a reply without one or an
 * error lowers localImageCount. Once progress reaches the count, it shows a success toast, closes
 * the dialog and gives the listener the collected paths. For example, with three photos and one
 * failure, the count drops to 2 and two successes complete the upload.
 */
package com.transsion.shopnc.goods.review

import android.app.Activity
import com.transsion.shopnc.env.retrofitnet.BaseResponseBean
import com.transsion.shopnc.utils.ToastUtils
import app.api.ResponseCallback
import app.address.callbacks.ActivityRunnable

class UploadPhotoCallback(
    private val dialog: UploadPhotoDialog,
    private val index: Int
) : ResponseCallback() {

    override fun handleValue(t: Any) {
        val result = t as BaseResponseBean<String>?
        if (result != null) {
            result.data?.let {
                dialog.let { dialog ->
                    dialog.uploadPaths[index] = it
                    dialog.uploadProgress++
                }
            }
        }
        // Any reply without a path, including a null one, counts as a failed image.
        if (result?.data == null) dialog.localImageCount--
        checkComplete()
    }

    private fun checkComplete() {
        // Called after every reply, so completion fires on whichever reply brings progress level
        // with the count.
        if (dialog.uploadProgress >= dialog.localImageCount) {
            ToastUtils.showSuccessToast(dialog.context, "success")
            (dialog.context as? Activity)?.apply {
                runOnUiThread(ActivityRunnable(6, dialog, this@apply))
            }
            dialog.dismiss()
            dialog.listener?.onPicturesSelected(dialog.uploadPaths)
        }
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        dialog.localImageCount--
        checkComplete()
    }
}
