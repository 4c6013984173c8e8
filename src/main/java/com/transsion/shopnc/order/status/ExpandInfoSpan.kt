/*
 * Removes a notice view from whatever parent it has when clicked. A view already detached has no
 * parent, so a second click changes nothing.
 */
package com.transsion.shopnc.order.status

import android.view.View
import android.view.ViewGroup

/**
 * Close button of a notice on the submission result screen. Type 0 removes the coupon notice;
 * type 1 removes the cash-back notice and the spacer added above it.
 */
class ExpandInfoSpan(
    private val activity: OrderSubmissionStatusActivity,
    private val noticeView: View,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        (noticeView.parent as ViewGroup?)?.removeView(noticeView)
        if (type == 1) {
            activity.blankView?.let { (it.parent as ViewGroup?)?.removeView(it) }
            // Cleared so later readers of blankView see the spacer as gone.
            activity.blankView = null
        }
    }
}
