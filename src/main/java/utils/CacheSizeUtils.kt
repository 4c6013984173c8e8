/*
 * Stateless helpers with no shared fields, each usable on its own. The cache path runs
 * getTotalCacheSize through the recursive sizeOf over both cache directories and then into
 * formatSize. The picture path picks an encoding by file name, finds an existing media entry by
 * path, and publishes the file to the media store once it is written. The alias methods only
 * forward to dp2px, getTotalCacheSize and isNetworkAvailable.
 */
package utils

import android.app.Activity
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.TypedValue
import kotlinx.coroutines.ensureActive
import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.coroutines.CoroutineContext

/** Sizes (dp to px, cache size), network and activity state, and picture saving helpers. */
object CacheSizeUtils {

    /** [dp] in pixels, on the display of [context] (or the system's when there is none). */
    @JvmStatic
    fun dp2px(context: Context?, dp: Number): Int {
        val metrics = (context?.resources ?: Resources.getSystem()).displayMetrics
        // Adding 0.5 before the truncating toInt rounds to the nearest pixel. At density 1.5, 10
        // dp gives 15.0 + 0.5, so 15; 3 dp gives 4.5 + 0.5, so 5.
        return (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), metrics) + 0.5f).toInt()
    }

    @JvmStatic
    fun dpToPx(context: Context?, dp: Number): Int = dp2px(context, dp)

    @JvmStatic
    fun toPx(context: Context?, dp: Number): Int = dp2px(context, dp)

    /** Throws the cancellation when the job of [context] is no longer active. */
    @JvmStatic
    fun ensureActive(context: CoroutineContext) {
        // With no Job in the context this does nothing; with a cancelled Job it throws
        // CancellationException.
        context.ensureActive()
    }

    /**
     * A finishing activity already counts as not alive, before it is destroyed.
     */
    @JvmStatic
    fun isActivityAlive(activity: Activity?): Boolean =
        activity != null && !activity.isFinishing && !activity.isDestroyed

    @JvmStatic
    fun isNetworkAvailable(context: Context?): Boolean {
        // No context, or no connectivity service, means not connected.
        val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // From Android 6 the active network's capabilities decide. With no active network
            // there are no capabilities, so the result is false.
            val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
            // INTERNET means the network claims internet access; it does not mean that access was
            // validated.
            return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        }
        // Older versions fall back to the deprecated NetworkInfo connected flag.
        @Suppress("DEPRECATION")
        return manager.activeNetworkInfo?.isConnected == true
    }

    @JvmStatic
    fun isNetworkConnected(context: Context?): Boolean = isNetworkAvailable(context)

    /**
     * Recursive byte count. A missing file counts 0, a directory counts the sum of its entries,
     * and an unreadable directory (listFiles null) counts 0. Directory entries themselves add
     * nothing.
     */
    private fun sizeOf(file: File?): Long {
        if (file == null || !file.exists()) return 0L
        if (file.isFile) return file.length()
        return file.listFiles()?.sumOf { sizeOf(it) } ?: 0L
    }

    /** The app's internal and external cache, e.g. "1.25MB". */
    @JvmStatic
    fun getTotalCacheSize(context: Context?): String {
        // No context gives "0MB", a different zero text from formatSize's "0K".
        if (context == null) return "0MB"
        // externalCacheDir is null when there is no external storage; sizeOf counts that as 0.
        val size = sizeOf(context.cacheDir) + sizeOf(context.externalCacheDir)
        return formatSize(size)
    }

    @JvmStatic
    fun getCacheSize(context: Context?): String = getTotalCacheSize(context)

    /** Bytes as KB, MB or GB with two decimals; under 1 KB is "0K". */
    @JvmStatic
    fun formatSize(size: Long): String {
        // Each unit is tested against 1 before moving up. 1,310,720 bytes is 1280 KB, then 1.25
        // MB, so "1.25MB". 1,536 bytes gives "1.50KB", because setScale keeps two decimals.
        val kb = size / 1024.0
        if (kb < 1) return "0K"
        val mb = kb / 1024
        if (mb < 1) return BigDecimal(kb).setScale(2, RoundingMode.HALF_UP).toPlainString() + "KB"
        val gb = mb / 1024
        if (gb < 1) return BigDecimal(mb).setScale(2, RoundingMode.HALF_UP).toPlainString() + "MB"
        return BigDecimal(gb).setScale(2, RoundingMode.HALF_UP).toPlainString() + "GB"
    }

    /** The media store entry of the picture at [path], or null when there is none. */
    @JvmStatic
    fun queryImageUri(resolver: ContentResolver, path: String): Uri? {
        // The deprecated DATA column holds the file path, which is what the selection matches on.
        @Suppress("DEPRECATION")
        val dataColumn = MediaStore.MediaColumns.DATA
        resolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            arrayOf(MediaStore.MediaColumns._ID),
            "$dataColumn = ?",
            arrayOf(path),
            null
        )?.use { cursor ->
            if (cursor.moveToFirst()) {
                // The first matching row's id, appended to the images URI, gives that entry's
                // content URI.
                return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0).toString())
            }
        }
        return null
    }

    /** PNG and WEBP by the file name's extension, else JPEG. */
    @JvmStatic
    fun getCompressFormat(fileName: String?): Bitmap.CompressFormat {
        // Lowercasing lets "IMG.PNG" match. A null name becomes empty and falls through to JPEG.
        val name = fileName?.lowercase() ?: ""
        return when {
            name.endsWith(".png") -> Bitmap.CompressFormat.PNG
            // The plain WEBP constant is deprecated from Android 11, which splits it into lossy
            // and lossless variants.
            @Suppress("DEPRECATION")
            name.endsWith(".webp") -> Bitmap.CompressFormat.WEBP
            else -> Bitmap.CompressFormat.JPEG
        }
    }

    /**
     * After the picture is written: from Android 10 its pending flag is cleared so galleries see
     * it; before, the media scanner is told about [imageFile].
     */
    @JvmStatic
    fun updateMediaStore(uri: Uri?, context: Context, resolver: ContentResolver, imageFile: File?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Without a URI there is no entry to update, so nothing happens.
            if (uri == null) return
            val values = ContentValues()
            // IS_PENDING 0 marks the entry as finished, so other apps can see it.
            values.put(MediaStore.MediaColumns.IS_PENDING, 0)
            resolver.update(uri, values, null, null)
        } else if (imageFile != null) {
            // Before Android 10 the scanner broadcast makes the file's entry appear; a null file
            // is skipped.
            @Suppress("DEPRECATION")
            context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(imageFile)))
        }
    }
}
