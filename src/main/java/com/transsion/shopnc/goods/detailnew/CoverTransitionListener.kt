/*
 * End and cancel share one path, so the pending layout is attached however the transition stops.
 */
package com.transsion.shopnc.goods.detailnew

import android.transition.Transition

/**
 * The shared-element entry from a goods card: once it has run (or been cut short), the detail layout
 * inflated meanwhile is attached.
 */
class CoverTransitionListener(private val activity: GoodsDetailNewActivity) : Transition.TransitionListener {

    override fun onTransitionEnd(transition: Transition) {
        // The listener removes itself first, so a later end or cancel on the same transition
        // cannot attach the layout again.
        transition.removeListener(this)
        // Both this listener and CoverLoadListener can reach attachPendingView, and each sets the
        // flag before the call.
        activity.needsLayoutInit = true
        activity.attachPendingView()
    }

    override fun onTransitionCancel(transition: Transition) {
        onTransitionEnd(transition)
    }

    override fun onTransitionStart(transition: Transition) {}

    override fun onTransitionPause(transition: Transition) {}

    override fun onTransitionResume(transition: Transition) {}
}
