/*
 * Adapts the image picker's ImageLoader interface to the app's imageloader wrapper, loading each
 * path center-cropped with a placeholder shown while it loads and on error.
 */
package com.transsion.shopnc.goods.review

import com.bumptech.glide.request.RequestOptions
import android.app.Activity
import android.widget.ImageView
import com.egatee.store.R
import com.lzy.imagepicker.loader.ImageLoader

class GlideImageLoader : ImageLoader {
    override fun displayImage(
        activity: Activity?,
        path: String?,
        imageView: ImageView?,
        width: Int,
        height: Int
    ) {
        val options = RequestOptions().placeholder(R.mipmap.placeholder).error(R.mipmap.placeholder).transform(
                com.bumptech.glide.load.resource.bitmap.CenterCrop()
            )
        val request = imageloader.ImageLoader
            .withContext(activity)
            .load(path)
        request.applyOptions(options)
        // A null imageView throws NullPointerException here.
        request.into(imageView!!)
    }
    override fun clearMemoryCache() {}
}
