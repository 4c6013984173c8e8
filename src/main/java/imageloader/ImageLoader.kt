/*
 * Wraps Glide. Each companion factory builds a new ImageLoader from the Glide singleton and the
 * lifecycle-bound RequestManager that Glide.with returns for its argument. load starts an
 * ImageRequest that decodes to a Drawable. loadResource, loadUrl, url and placeholder all call
 * load, the companion's other factories reach one of the five with overloads, and Retriever
 * forwards to with(Context).
 */
package imageloader

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestOptions

/**
 * The app's entry to image loading: a [RequestManager] of Glide for one context, view, activity
 * or fragment, whose loads come back as [ImageRequest]s.
 */
class ImageLoader(
    @JvmField val imageLoader: Glide,
    @JvmField val manager: RequestManager,
    @JvmField val context: Context
) {

    /** A request for [model] (url, file, uri or resource id), to be shown as a Drawable. */
    fun load(model: Any?): ImageRequest {
        // Builds a new request on every call; isModelSet becomes true even when model is null.
        val request = ImageRequest(imageLoader, this, Drawable::class.java, context)
        request.model = model
        request.isModelSet = true
        return request
    }

    /**
     * The Int id is boxed and used as the model, exactly as placeholder does.
     */
    fun loadResource(resourceId: Int): ImageRequest = load(resourceId)

    fun loadUrl(url: String?): ImageRequest = load(url)

    fun url(url: String?): ImageRequest = load(url)

    /** Shows the given image resource in place of a missing picture. */
    fun placeholder(resourceId: Int): ImageRequest = load(resourceId)

    /** Glide's own request manager for [context]. */
    fun requestManager(context: Context): RequestManager = Glide.with(context)

    /** Hands out [ImageLoader]s, as Glide's request manager retriever does. */
    class Retriever(private val context: Context) {
        fun get(context: Context): ImageLoader = with(context)
        // Glide.with(view) binds loads to the fragment or activity that holds the view, falling
        // back to the application.
        fun get(view: View): ImageLoader = with(view)
        fun with(context: Context): ImageLoader = ImageLoader.with(context)
        // Returns an ImageLoader, the same as with(context), not a RequestManager.
        fun requestManager(context: Context): ImageLoader = ImageLoader.with(context)
    }

    companion object {
        /** Options that decode the picture as a Bitmap. */
        @JvmField
        val BITMAP_OPTIONS: RequestOptions = RequestOptions.decodeTypeOf(Bitmap::class.java).lock()

        @JvmStatic
        fun with(context: Context): ImageLoader =
            ImageLoader(Glide.get(context), Glide.with(context), context)

        @JvmStatic
        fun with(activity: Activity): ImageLoader =
            ImageLoader(Glide.get(activity), Glide.with(activity), activity)

        @JvmStatic
        fun with(activity: FragmentActivity): ImageLoader =
            ImageLoader(Glide.get(activity), Glide.with(activity), activity)

        @JvmStatic
        fun with(fragment: Fragment): ImageLoader =
            ImageLoader(Glide.get(fragment.requireContext()), Glide.with(fragment), fragment.requireContext())

        @JvmStatic
        fun with(view: View): ImageLoader =
            ImageLoader(Glide.get(view.context), Glide.with(view), view.context)

        /** A null context has nothing to load into: it throws, as Glide does. */
        @JvmStatic
        fun withContext(context: Context?): ImageLoader =
            with(requireNotNull(context) { "You cannot start a load on a null Context" })

        @JvmStatic
        fun withView(view: View): ImageLoader = with(view)

        /**
         * A null view throws IllegalArgumentException before Glide is reached.
         */
        @JvmStatic
        fun forView(view: View?): ImageLoader = with(requireNotNull(view))

        @JvmStatic
        fun fromView(view: View): ImageLoader = with(view)

        @JvmStatic
        fun requestsForView(view: View): ImageLoader = with(view)

        @JvmStatic
        fun from(context: Context): ImageLoader = with(context)

        @JvmStatic
        fun fromContext(context: Context): ImageLoader = with(context)

        /**
         * Each call builds a new Retriever; none is cached.
         */
        @JvmStatic
        fun get(context: Context): Retriever = Retriever(context)

        @JvmStatic
        fun getRetriever(context: Context): Retriever = Retriever(context)

        @JvmStatic
        fun retriever(context: Context): Retriever = Retriever(context)

        @JvmStatic
        fun retrieverFor(context: Context): Retriever = Retriever(context)
    }
}
