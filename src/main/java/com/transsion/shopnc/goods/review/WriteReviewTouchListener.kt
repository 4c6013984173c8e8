/*
 * Clears focus and hides the soft keyboard whenever the view it is attached to is touched.
 */
package com.transsion.shopnc.goods.review

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import com.transsion.shopnc.utils.KeyboardUtils
import kotlinx.android.synthetic.main.activity_write_review.*

class WriteReviewTouchListener(private val activity: WriteReviewActivity) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // Making the content layout focusable in touch mode lets it take focus away from the text
        // field.
        activity.llContent.isFocusableInTouchMode = true
        activity.llContent.requestFocus()
        KeyboardUtils.hideSoftInput(activity, activity.tvFeedBack)
        // Returning false leaves the touch unconsumed, so the touched view still handles it as
        // usual.
        return false
    }
}
