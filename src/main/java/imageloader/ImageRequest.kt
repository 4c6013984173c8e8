/*
 * Wraps Glide's RequestBuilder so the app's loader can return its own type. The constructor hands
 * Glide the loader's manager and the wanted result class. Setting model starts a load, and options
 * are merged through a call that keeps this type for chaining.
 */
package imageloader

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.BaseRequestOptions

/**
 * One image load of [ImageLoader]: Glide's request builder for pictures decoded as
 * [transcodeClass] (Drawable or Bitmap), whose model can be set directly ([model], [isModelSet])
 * and whose options are added with [applyOptions].
 */
@Suppress("UNCHECKED_CAST")
open class ImageRequest(
    glide: Glide,
    loader: ImageLoader,
    transcodeClass: Class<*>,
    context: Context
) : RequestBuilder<Any>(glide, loader.manager, transcodeClass as Class<Any>, context) {

    /** What is loaded: a url, file, uri or resource id. */
    var model: Any? = null
        set(value) {
            field = value
            // The smart cast sends an Int to Glide's resource-id load overload; anything else,
            // null included, goes to load(Object).
            if (value is Int) super.load(value) else super.load(value)
        }

    /**
     * Separate from model: the setter above never changes it.
     */
    var isModelSet: Boolean = false

    /**
     * Returns this ImageRequest rather than Glide's builder type, so chained calls keep it.
     */
    fun applyOptions(options: BaseRequestOptions<*>): ImageRequest {
        apply(options)
        return this
    }
}
