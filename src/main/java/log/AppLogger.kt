/*
 * Debug-level logcat wrappers that accept null messages and write the text "null" in their place.
 */
package log

import android.util.Log

/**
 * The app's debug log: [log] writes under the app's own tag, [forTag] gives a logger for a screen's
 * tag, e.g. AppLogger.forTag("AddressListFragment").debug(response).
 */
object AppLogger {
    private const val TAG = "egatee"

    fun log(message: String?) {
        Log.d(TAG, message ?: "null")
    }

    /**
     * Each call creates a new Tagged, which holds only the tag.
     */
    fun forTag(tag: String): Tagged = Tagged(tag)

    class Tagged(private val tag: String) {
        fun debug(message: String?) {
            Log.d(tag, message ?: "null")
        }
    }
}
