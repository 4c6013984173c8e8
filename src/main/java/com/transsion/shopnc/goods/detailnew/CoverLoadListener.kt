/*
 * Used only for what happens on failure. A loaded drawable is ignored, and only a failed load
 * reaches the activity.
 */
package com.transsion.shopnc.goods.detailnew

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Loads the cover picture of a goods card at the card's size while the entry transition runs, so the
 * gallery shows it from Glide's memory cache; if it cannot be loaded the detail layout is attached
 * without waiting for the transition.
 */
class CoverLoadListener(private val activity: GoodsDetailNewActivity) : CustomTarget<Drawable>() {

    /**
     * Nothing to do on success; CoverTransitionListener attaches the layout when the transition
     * stops.
     */
    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {}

    override fun onLoadFailed(errorDrawable: Drawable?) {
        // The flag is set before attaching, in the same order CoverTransitionListener uses, so
        // attachPendingView always sees it set.
        activity.needsLayoutInit = true
        activity.attachPendingView()
    }

    override fun onLoadCleared(placeholder: Drawable?) {}
}
