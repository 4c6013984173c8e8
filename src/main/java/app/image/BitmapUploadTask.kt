/*
 * run writes the bitmap into a new cache file, then hands that file to UserSession.upload, which
 * answers later through the same callback.
 */
package app.image

import android.content.Context
import android.graphics.Bitmap
import app.net.RequestCallback
import app.net.UserSession
import config.ApiConfig
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Uploads a camera thumbnail: the bitmap is written to a JPEG in the app's cache and sent to the
 * shop's file upload; the callback gets the server's reply (or the failure). Run it off the main
 * thread (the personal info and shop image screens start it on a new Thread).
 */
class BitmapUploadTask(
    private val bitmap: Bitmap?,
    private val context: Context,
    private val callback: RequestCallback
) : Runnable {

    override fun run() {
        // The millisecond timestamp keeps file names apart between runs, and nothing here deletes
        // the file.
        val file = File(context.cacheDir, "upload_" + System.currentTimeMillis() + ".jpg")
        try {
            // use closes the stream before the upload reads the file; a null bitmap leaves the
            // file empty.
            FileOutputStream(file).use { out ->
                bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, out)
            }
            UserSession.upload(ApiConfig.uploadUrl(), listOf(file), null, callback)
        } catch (e: IOException) {
            callback.onFailure(e)
        }
    }
}
