package tracking

import android.os.Bundle
import logging.AthenaLog

/**
 * Sends the app's analytics events: the page, the event name and the parameters the caller puts
 * in a Bundle (clicks, exposures and browses are told apart by their event names).
 */
object AthenaTracker {
    @JvmStatic
    @JvmOverloads
    fun track(event: String, params: (Bundle.() -> Any?)? = null) {
        val bundle = Bundle()
        params?.invoke(bundle)
        AthenaLog.logger.info("track $event $bundle")
    }

    @JvmStatic
    @JvmOverloads
    fun track(page: String, event: String, params: (Bundle.() -> Any?)? = null) {
        val bundle = Bundle()
        bundle.putString("page", page)
        params?.invoke(bundle)
        AthenaLog.logger.info("track $event $bundle")
    }
}
