package imageloader

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.BaseRequestOptions

/**
 * One image load of [ImageLoader]: Glide's request builder, whose model can be set directly
 * ([model], [isModelSet]) and whose options are added with [applyOptions].
 */
open class ImageRequest<T>(
    glide: Glide,
    loader: ImageLoader,
    transcodeClass: Class<T>,
    context: Context
) : RequestBuilder<T>(glide, loader.manager, transcodeClass, context) {

    /** What is loaded: a url, file, uri or resource id. */
    var model: Any? = null
        set(value) {
            field = value
            if (value is Int) super.load(value) else super.load(value)
        }

    var isModelSet: Boolean = false

    fun applyOptions(options: BaseRequestOptions<*>): ImageRequest<T> {
        apply(options)
        return this
    }
}
