/*
 * Holds one Handler on the main looper, so any thread can post work to the UI thread.
 */
package app.ui

import android.os.Handler
import android.os.Looper

/** The main thread's handler, for work posted back to the UI from listeners and callbacks. */
object UiHandler {
    @JvmField
    val handler: Handler = Handler(Looper.getMainLooper())
}
