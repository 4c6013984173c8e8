/*
 * Pauses the LottieAnimationView held in the Ref on every animator update whose fraction is above
 * 0.85. The Ref is read on each update, not when the listener is built.
 */
package com.transsion.shopnc.goods.review

import android.animation.ValueAnimator
import com.airbnb.lottie.LottieAnimationView
import kotlin.jvm.internal.Ref

class LottieProgressListener(private val imGif: Ref.ObjectRef<LottieAnimationView>) :
    ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        if (animation.animatedFraction > 0.85) {
            imGif.element.pauseAnimation()
        }
    }
}
