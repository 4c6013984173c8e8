/*
 * One shared Logger writes to logcat under the tag Athena and turns a null message into an empty
 * string at every level.
 */
package logging

import android.util.Log

/** The Athena log, written to logcat under one tag. */
object AthenaLog {
    @JvmField
    val logger = Logger("Athena")

    class Logger(private val tag: String) {
        fun debug(msg: String?) {
            Log.d(tag, msg ?: "")
        }

        fun info(msg: String?) {
            Log.i(tag, msg ?: "")
        }

        // log writes at info level, the same as info.
        fun log(msg: String?) {
            Log.i(tag, msg ?: "")
        }

        fun warn(msg: String?) {
            Log.w(tag, msg ?: "")
        }

        fun error(msg: String?) {
            Log.e(tag, msg ?: "")
        }
    }
}
