/*
 * Collapses the floating image when a nested scroll moves down by at least the touch slop in one
 * callback, and expands it when it moves up as far.
 */
package app.databinding

import android.view.View

class NestedScrollListener(
    private val owner: FloatViewController
) : View.OnScrollChangeListener {

    override fun onScrollChange(v: View?, x: Int, y: Int,  
                                oldX: Int, oldY: Int) {

        val dy = y - oldY

        when {
            !owner.collapsed && dy >= owner.touchSlop -> owner.collapse()
            owner.collapsed && dy <= -owner.touchSlop -> owner.expand()
        }
    }
}
