/*
 * Wraps an OverScroller built from the given context: fling starts a motion within the given
 * bounds, forceFinish stops it, and the getters report the scroller's position and whether it is
 * done.
 */
package app.scroll

import android.content.Context
import android.widget.OverScroller
import kotlin.jvm.internal.n

abstract class OverScrollerHolder(context: Context) : n() {
    val scroller = OverScroller(context)

    fun fling(
        startX: Int,
        startY: Int,
        velocityX: Int,
        velocityY: Int,
        minX: Int,
        maxX: Int,
        minY: Int,
        maxY: Int
    ) {
        // The two trailing zeros give no overscroll distance, so the fling stays between the min
        // and max on each axis.
        scroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY, 0, 0)
    }

    fun forceFinish() {
        scroller.forceFinished(true)
    }

    /**
     * currX moves only when computeScrollOffset is called on scroller, which this class does not
     * call.
     */
    fun getCurrentX() = scroller.currX

    fun getCurrentY() = scroller.currY

    fun isScrollFinished() = scroller.isFinished
}
