/*
 * A lazily made singleton for photo capture and picking. takePhoto stores the target file's path
 * in SharedPreferences before launching the camera, so getPhotoPath can still find it if the
 * activity is recreated in the meantime. processPhoto then turns that file upright from its EXIF
 * tag, and addToGallery has the media scanner index it. getImagePath turns a picked picture into a
 * readable file path, copying content URIs into the cache.
 */
package camera

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.core.content.FileProvider
import config.ApiConfig
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Camera and picture helper shared by the screens that let the user attach photos: starts the
 * camera on a file of its own, remembers that file (prefs "config", key "takeImageFile") so the
 * result handler can read it back, and turns a picked picture into a file path.
 */
class CameraUtils private constructor() {

    /** How many pictures the picker lets the user choose at once. */
    var selectLimit: Int = 9

    /** Starts the camera; the result comes back to [activity] with [requestCode]. */
    fun openCamera(activity: Activity, requestCode: Int) {
        takePhoto(activity, requestCode)
    }

    /** Starts the camera writing to a new file whose path [getPhotoPath] returns afterwards. */
    fun takePhoto(activity: Activity, requestCode: Int) {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // External app storage is used when mounted, otherwise the private cache directory.
        val dir = if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            File(activity.getExternalFilesDir("shopapp"), "/camera/")
        } else {
            File(activity.cacheDir, "camera")
        }
        val file = createImageFile(dir)
        // commit writes synchronously, so the path is stored before the camera starts.
        prefs(activity).edit().putString("takeImageFile", file.absolutePath).commit()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            intent.putExtra(
                MediaStore.EXTRA_OUTPUT,
                FileProvider.getUriForFile(activity, ApiConfig.fileProviderAuthority, file)
            )
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file))
        }
        // With EXTRA_OUTPUT the camera writes the image straight to the file, so the stored path,
        // not the result intent, identifies the photo.
        activity.startActivityForResult(intent, requestCode)
    }

    companion object {

        @JvmStatic
        var preferences: SharedPreferences? = null

        private val sInstance by lazy { CameraUtils() }

        @JvmStatic
        fun getInstance(): CameraUtils = sInstance

        private fun prefs(context: Context): SharedPreferences {
            return preferences ?: context.getSharedPreferences("config", Context.MODE_PRIVATE).also {
                preferences = it
            }
        }

        /** A new, empty jpg file named by the time, in [dir] (made when missing). */
        @JvmStatic
        fun createImageFile(dir: File?): File {
            val folder = dir ?: Environment.getDataDirectory()
            if (!folder.exists()) folder.mkdirs()
            // Names change once a second; two calls in the same second and folder return the same
            // path.
            val name = "IMG_" + SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date()) + ".jpg"
            // Only the File object is made; the file itself appears when something writes to it.
            return File(folder, name)
        }

        /** The file the last [takePhoto] wrote to, or "" when none was taken. */
        @JvmStatic
        fun getPhotoPath(context: Context): String {
            return prefs(context).getString("takeImageFile", "") ?: ""
        }

        /** Turns the photo upright in place, following the rotation the camera recorded. */
        @JvmStatic
        fun processPhoto(context: Context, file: File) {
            if (!file.exists()) return
            try {
                // Only the three rotation values matter; a missing tag or a mirrored orientation
                // gives 0 and leaves the file alone.
                val degrees = when (ExifInterface(file.absolutePath).getAttributeInt(
                    ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL
                )) {
                    ExifInterface.ORIENTATION_ROTATE_90 -> 90
                    ExifInterface.ORIENTATION_ROTATE_180 -> 180
                    ExifInterface.ORIENTATION_ROTATE_270 -> 270
                    else -> 0
                }
                if (degrees == 0) return
                val bitmap = BitmapFactory.decodeFile(file.absolutePath) ?: return
                val matrix = Matrix().apply { postRotate(degrees.toFloat()) }
                // For 90 or 270 degrees, width and height swap, so a 4000x3000 photo becomes
                // 3000x4000.
                val rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
                // Re-encodes over the original at quality 90. Bitmap.compress writes no EXIF, so
                // the old orientation tag is gone and a second call does not rotate the file
                // again.
                FileOutputStream(file).use { rotated.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            } catch (e: Exception) {
                // Exceptions are printed, not rethrown, so callers carry on with the file as it
                // stands.
                e.printStackTrace()
            }
        }

        /** Lets the gallery see the new photo. */
        @JvmStatic
        fun addToGallery(context: Context, file: File) {
            val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
            intent.data = Uri.fromFile(file)
            context.sendBroadcast(intent)
        }

        /**
         * The path of a picture: [path] when given, else [uri]'s content copied to a file in the
         * cache. "" when neither gives a picture.
         */
        @JvmStatic
        fun getImagePath(context: Context, uri: Uri?, path: String?): String {
            if (!path.isNullOrEmpty()) return path
            if (uri == null) return ""
            if ("file" == uri.scheme) return uri.path ?: ""
            val file = createImageFile(File(context.cacheDir, "picked"))
            // A null stream returns "" without writing the file.
            context.contentResolver.openInputStream(uri)?.use { input ->
                FileOutputStream(file).use { input.copyTo(it) }
            } ?: return ""
            return file.absolutePath
        }
    }
}
