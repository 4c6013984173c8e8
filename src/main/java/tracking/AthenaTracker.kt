/*
 * All four track overloads lead to send, which builds a new Bundle, adds the page when one is
 * given, lets the caller fill the bundle and writes the result to the Athena log at info level.
 */
package tracking

import android.os.Bundle
import logging.AthenaLog

/**
 * Sends the app's analytics events: the page, the event name and the parameters the caller puts
 * in a Bundle (clicks, exposures and browses are told apart by their event names). Callers pass
 * the parameters either as a function of the Bundle or as a block run on it.
 */
object AthenaTracker {
    @JvmStatic
    @JvmOverloads
    fun track(event: String, params: ((Bundle) -> Any?)? = null) {
        send(null, event, params)
    }

    @JvmStatic
    @JvmName("trackInto")
    fun track(event: String, params: Bundle.() -> Any?) {
        send(null, event, params)
    }

    @JvmStatic
    @JvmOverloads
    fun track(page: String, event: String, params: ((Bundle) -> Any?)? = null) {
        send(page, event, params)
    }

    @JvmStatic
    @JvmName("trackPageInto")
    fun track(page: String, event: String, params: Bundle.() -> Any?) {
        send(page, event, params)
    }

    private fun send(page: String?, event: String, params: ((Bundle) -> Any?)?) {
        val bundle = Bundle()
        if (page != null) {
            bundle.putString("page", page)
        }
        // The block's return value is ignored; only what it puts into the bundle is logged.
        params?.invoke(bundle)
        AthenaLog.logger.info("track $event $bundle")
    }
}
