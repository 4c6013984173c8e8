/*
 * A static wrapper that sets the window's status bar colour to the given ARGB value.
 */
package statusbar

import android.app.Activity

/** Colours the status bar of a screen (the dimmed dialog-style screens of phone binding). */
object StatusBarUtils {
    @JvmStatic
    fun setStatusBarColor(activity: Activity, color: Int) {
        activity.window.statusBarColor = color
    }
}
