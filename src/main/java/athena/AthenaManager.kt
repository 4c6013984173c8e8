/*
 * Keeps the application context, or the given one when there is none, and sets connected on
 * connect. instance is volatile, so a value one thread stores there is seen by the others.
 */
package athena

import android.content.Context
import logging.AthenaLog

/** The analytics manager of the process; a secondary process connects to the main one. */
class AthenaManager(context: Context?) {
    private val context: Context? = context?.applicationContext ?: context

    @JvmField
    var connected = false

    fun connect() {
        connected = true
        AthenaLog.logger.debug("connect " + context?.packageName)
    }

    companion object {
        @JvmField
        @Volatile
        var instance: AthenaManager? = null
    }
}
