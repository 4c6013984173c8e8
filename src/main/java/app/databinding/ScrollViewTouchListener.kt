/*
 * Watches a ScrollView's scrollY on each move event and collapses or expands the floating image
 * when the change since the last move reaches the touch slop.
 */
package app.databinding

import android.view.MotionEvent
import android.view.View

class ScrollViewTouchListener(
    private val scrollView: View,
    private val floatView: FloatViewController
) : View.OnTouchListener {

    private var lastScrollY = 0

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_MOVE) {
            val currentY = scrollView.scrollY
            val dy = currentY - lastScrollY

            when {
                !floatView.collapsed && dy >= floatView.touchSlop -> {
                    floatView.collapse()
                }
                floatView.collapsed && dy <= -floatView.touchSlop -> {
                    floatView.expand()
                }
            }
            lastScrollY = currentY
        }
        // Returns false so the scroll view still handles every touch.
        return false
    }
}
