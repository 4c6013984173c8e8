/*
 * The tap reaches implementers as a bare call, with no arguments and no result.
 */
package app.luckydraw

/** Told when the lucky-draw dialog's picture is tapped. */
interface LuckyDrawListener {
    fun onClick()
}
