/*
 * getPath returns the path of a file uri directly and asks the content resolver for every other
 * scheme.
 */
package app.image

import android.content.Context
import android.net.Uri
import android.provider.MediaStore

/** The file path behind an image picked from the album, for the upload that sends the file. */
object UriPaths {
    /** The path from the media store's data column, or the uri's own path for a file uri; null when neither gives one. */
    @JvmStatic
    fun getPath(context: Context, uri: Uri?, selection: String?): String? {
        uri ?: return null
        if ("file" == uri.scheme) {
            return uri.path
        }
        // A null cursor from query, a cursor with no first row or a column index of -1 all end at
        // the null below; use closes the cursor on every return.
        context.contentResolver.query(uri, arrayOf(MediaStore.Images.Media.DATA), selection, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                val index = cursor.getColumnIndex(MediaStore.Images.Media.DATA)
                if (index >= 0) {
                    return cursor.getString(index)
                }
            }
        }
        return null
    }
}
