/*
 * Receives the result of a Luban image compression and passes one path to the activity's
 * uploadImageFile. On success it uses the compressed file's absolute path, and on failure it uses
 * the original path. Every kind takes the same action.
 */
package com.transsion.shopnc.rebate

import java.io.File
import top.zibin.luban.OnCompressListener

class ImageCompressListener(activity: SubmitScanImeiActivity,path:String,kind:Int): OnCompressListener {
    private val path=path

    private val kind=kind

    val activity = activity

    override fun onSuccess(file: File) {

        when(kind){
            0-> {
                // If the compressed file reports an empty absolute path, the original source path
                // is uploaded instead, so an upload is still attempted.
                if (file.absolutePath.isNullOrEmpty() ) {
                    activity.uploadImageFile(path)
                } else {
                    activity.uploadImageFile(file.absolutePath)

                }
            }
            else->{
                if (file.absolutePath.isNullOrEmpty() ) {
                    activity.uploadImageFile(path)
                } else {
                    activity.uploadImageFile(file.absolutePath)

                }
            }
        }
    }

    override fun onStart() {
    }

    override fun onError(e: Throwable) {
        // 当压缩过程出现问题时调用
        when(kind){
            0-> {
                activity.uploadImageFile(path)
            }
            else->{
                activity.uploadImageFile(path)
            }
        }
    }
}
