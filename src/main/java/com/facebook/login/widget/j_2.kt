package com.facebook.login.widget

import android.view.View
import android.view.ViewTreeObserver

/**
 * A class implementing the ViewTreeObserver.OnScrollChangedListener interface for listening
 * to when the anchor is scrolled. Will check if the anchor still exists when scrolled and adjust
 * the view of the popup accordingly
 */
class j_2(@JvmField val a: l) :
    ViewTreeObserver.OnScrollChangedListener {

    /**
     * A method called when a scroll occurs.
     * Will check if the anchor still exists in the view.
     * Adjusts the view of the tooltip based on whether it's above the anchor or below.
     */
    override fun onScrollChanged() {
        a.b.get() ?: // the anchor doesn't exist anymore
        return

        // the popup window hasn't been created yet
        val popupWindow = a.e ?: return
        // A hidden popup is left as it is; only a showing one has its views swapped.
        if (popupWindow.isShowing) {
            // Above the anchor, b is shown and a hidden; below it, the reverse. A missing content
            // view changes nothing.
            if (popupWindow.isAboveAnchor) {
                val contentView = a.d
                if (contentView != null) {
                    contentView.a.visibility = View.INVISIBLE
                    contentView.b.visibility = View.VISIBLE
                }
            } else {
                val contentView = a.d
                if (contentView != null) {
                    contentView.a.visibility = View.VISIBLE
                    contentView.b.visibility = View.INVISIBLE
                }
            }
        }
    }

}
