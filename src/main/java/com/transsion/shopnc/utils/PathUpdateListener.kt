/*
 * Moves an ImageView along a path while a ValueAnimator runs. On each frame the animated value is
 * taken as a distance along the PathMeasure, and the point found there becomes the view's
 * translation.
 */
package com.transsion.shopnc.utils

import android.animation.ValueAnimator
import android.graphics.PathMeasure
import android.widget.ImageView
import kotlin.jvm.internal.Ref

class PathUpdateListener(
    private val pathRef: Ref.ObjectRef<PathMeasure>,
    private val goodsView: ImageView,
) : ValueAnimator.AnimatorUpdateListener {

  override fun onAnimationUpdate(animation: ValueAnimator) {
    (animation.animatedValue as Float).also {
      val currentPosition = FloatArray(2)
      // getPosTan pins the distance to the range 0 to length. On a straight 100-long path from
      // (0,0) to (100,0), a value of 50 gives (50,0).
      pathRef.element.getPosTan(it, currentPosition, null)
      goodsView.translationX = currentPosition[0]
      goodsView.translationY = currentPosition[1]
    }

  }
}
