/*
 * Starts image loads from a view's context through ImageLoader, applies Glide RequestOptions and
 * delivers the result into an ImageView. The options builders make error-plus-placeholder options,
 * and the other public methods are extra names that forward to load or options, plus an EditText
 * emptiness check.
 */
package com.github.renvivia.impl.plugins.bmp

import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import com.bumptech.glide.request.RequestOptions
import imageloader.ImageLoader

/** Loads pictures into image views with given options, and builds the usual options. */
object ImageViewLoader {

    @JvmStatic
    fun with(view: View): ImageLoader = ImageLoader.with(view)

    /** Loads [url] for the context of [view], with [options], into [target]. */
    @JvmStatic
    fun load(view: View, url: String?, options: RequestOptions, target: ImageView) {
        // The options are applied to the request before into receives the target, in the same
        // order as these calls.
        val request = ImageLoader.with(view).load(url)
        request.applyOptions(options)
        request.into(target)
    }

    @JvmStatic
    fun loadImage(view: View, url: String?, options: RequestOptions, target: ImageView) {
        load(view, url, options, target)
    }

    /** Options that show [errorRes] when the load fails and [placeholderRes] while it runs. */
    @JvmStatic
    fun options(errorRes: Int, placeholderRes: Int): RequestOptions =
        RequestOptions().error(errorRes).placeholder(placeholderRes)

    /**
     * Forwards to options, so it builds the same error and placeholder configuration.
     */
    @JvmStatic
    fun placeholderOptions(errorRes: Int, placeholderRes: Int): RequestOptions = options(errorRes, placeholderRes)

    @JvmStatic
    fun createRequestOptions(errorRes: Int, placeholderRes: Int): RequestOptions = options(errorRes, placeholderRes)

    /**
     * True only for zero-length text; a field holding only spaces counts as not empty.
     */
    @JvmStatic
    fun isEmpty(editText: EditText): Boolean = TextUtils.isEmpty(editText.text.toString())
}
