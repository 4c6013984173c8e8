/*
 * Debounces clicks per listener instance on the monotonic elapsed clock, so changes to the wall
 * clock cannot block or admit clicks.
 */
package clicks

import android.os.SystemClock
import android.view.View

/**
 * A click listener that lets one click through and drops the clicks that follow within
 * [MIN_CLICK_INTERVAL] ms, so a double tap does not run an action twice.
 */
abstract class SingleClickListener : View.OnClickListener {

    private var lastClickTime = 0L

    abstract fun onSingleClick(view: View)

    override fun onClick(view: View) {
        val now = SystemClock.elapsedRealtime()
        // For example, clicks at 1000, 1300 and 1600 ms run the first and third, because a dropped
        // click does not move lastClickTime.
        if (lastClickTime == 0L || now - lastClickTime >= MIN_CLICK_INTERVAL) {
            lastClickTime = now
            onSingleClick(view)
        }
    }

    companion object {
        const val MIN_CLICK_INTERVAL = 500L
    }
}
