/*
 * Keeps SplashActivity.initialized false while the splash animation runs and sets it true when the
 * animation ends; cancel and repeat leave it unchanged.
 */
package com.transsion.shopnc.activity

import android.animation.Animator

class SplashAnimationListener(val splashActivity: SplashActivity) :
    Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        splashActivity.initialized = false
    }

    override fun onAnimationEnd(animation: Animator) {
        splashActivity.initialized = true
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
