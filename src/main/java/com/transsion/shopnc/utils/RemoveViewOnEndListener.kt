/*
 * Removes the animated view from its parent once an animation ends. The start, cancel and repeat
 * callbacks do nothing.
 */
package com.transsion.shopnc.utils

import android.animation.Animator
import android.view.ViewGroup
import android.widget.ImageView

class RemoveViewOnEndListener(
    private val parentGroup: ViewGroup?,
    private val animatedView: ImageView
): Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        // A cancelled animation still arrives here, because cancel is followed by onAnimationEnd.
        // A null parent leaves the view in place.
        parentGroup?.removeView(animatedView)
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}

}
