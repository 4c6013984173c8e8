/*
 * Receives the result of an image compression and passes an image path to
 * AccessoryUploadActivity's RebateListViewModel for upload. On success the compressed file's
 * absolute path is uploaded, or sourcePath when that path is empty. On error the uncompressed
 * sourcePath is uploaded instead. The type value selects a branch, and each branch makes the same
 * upload call.
 */
package com.transsion.shopnc.rebate.accessory

import com.transsion.shopnc.rebate.RebateListViewModel
import java.io.File
import top.zibin.luban.OnCompressListener

class AccessoryUploadCompressCallback(
    val activity: AccessoryUploadActivity,
    val sourcePath: String?,
    val type: Int
) : OnCompressListener {
    override fun onStart() {
    }

    override fun onSuccess(file: File) {
        when (type) {
            0 -> if (file != null && !file.absolutePath.isNullOrEmpty()) {
                (activity.viewModel as RebateListViewModel).uploadImage(file.getAbsolutePath())
            } else {
                (activity.viewModel as RebateListViewModel).uploadImage(sourcePath!!)
            }
            else -> if (file != null && !file.absolutePath.isNullOrEmpty()) {
                (activity.viewModel as RebateListViewModel).uploadImage(file.getAbsolutePath())
            } else {
                (activity.viewModel as RebateListViewModel).uploadImage(sourcePath!!)
            }
        }
    }

    /**
     * sourcePath must be non-null here, or the !! throws a NullPointerException inside the
     * callback.
     */
    override fun onError(e: Throwable) {
        //压缩失败时上传原图
        when (type) {
            0 -> (activity.viewModel as RebateListViewModel).uploadImage(sourcePath!!)
            else -> (activity.viewModel as RebateListViewModel).uploadImage(sourcePath!!)
        }
    }
}
