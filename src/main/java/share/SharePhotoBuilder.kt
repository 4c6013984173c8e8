/*
 * Copies a SharePhoto's parameters, bitmap, image URL, user-generated flag and caption into
 * mutable fields; readFrom skips a null photo and returns the builder for chaining.
 */
package share

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle

import com.facebook.share.model.SharePhoto

class SharePhotoBuilder {
    val parameters: Bundle       = Bundle()
    var bitmap: Bitmap?          = null
    var imageUri: Uri?           = null
    var userGenerated: Boolean   = false
    var caption: String?         = null

    fun readFrom(photo: SharePhoto?): SharePhotoBuilder {
        if (photo != null) {
            val params = photo.getParameters()
            // putAll merges, so keys already in parameters survive unless the photo repeats them.
            parameters.putAll(params)
            bitmap        = photo.bitmap
            imageUri      = photo.imageUrl
            userGenerated = photo.userGenerated
            caption       = photo.caption
        }
        return this
    }

    companion object {
        const val VERSION = 0
    }
}
