/*
 * Re-encodes one image file as a JPEG in the app cache and reports through Luban's
 * OnCompressListener. Callers set quality and listener, call load with a path, then call launch,
 * which does all the work on the calling thread. Unless the path is null, launch calls onStart and
 * then either onSuccess or onError.
 */
package common

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import top.zibin.luban.OnCompressListener
import java.io.File
import java.io.FileOutputStream

/**
 * Compresses a picture before it is uploaded: the image at the path given to [load] is written
 * again as a jpg of [quality] into the cache, and [listener] hears the new file (or the error).
 * [filter] is the caller's rule for which pictures to compress; null compresses all.
 */
class ImageUploadTask(private val context: Context) {

    var quality: Int = 80
    var filter: Any? = null
    var listener: OnCompressListener? = null
    private var path: String? = null

    fun load(path: String?): ImageUploadTask {
        this.path = path
        return this
    }

    fun launch() {
        // A null path makes launch return without firing any callback.
        val source = path ?: return
        listener?.onStart()
        try {
            val bitmap = BitmapFactory.decodeFile(source) ?: throw IllegalArgumentException("not an image: $source")
            val dir = File(context.cacheDir, "compressed").apply { mkdirs() }
            val out = File(dir, System.currentTimeMillis().toString() + ".jpg")
            // use closes the stream even when compress throws; quality runs from 0 to 100.
            FileOutputStream(out).use { bitmap.compress(Bitmap.CompressFormat.JPEG, quality, it) }
            listener?.onSuccess(out)
        } catch (e: Exception) {
            listener?.onError(e)
        }
    }
}
