/*
 * Gives imageView its white backdrop only once Glide is done with the request. Both callbacks act
 * alike, so the backdrop appears whether the picture arrived or failed, and neither one consumes
 * the event.
 */
package com.transsion.shopnc.goods.detailnew

import android.graphics.Color
import android.widget.ImageView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * Load listener of the gallery's first picture: once it is shown (or has failed) the page gets the
 * white backdrop the other pages get at once. Glide still sets the picture itself (false).
 */
class ImageLoadListener(private val imageView: ImageView) : RequestListener<Any> {

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Any>, isFirstResource: Boolean): Boolean {
        imageView.setBackgroundColor(Color.WHITE)
        return false
    }

    override fun onResourceReady(resource: Any, model: Any, target: Target<Any>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        imageView.setBackgroundColor(Color.WHITE)
        return false
    }
}
