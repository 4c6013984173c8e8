package tracking

import android.os.Bundle
import logging.AthenaLog

/** Sends the app's analytics events: a name and the parameters the caller puts in a Bundle. */
object AthenaTracker {
    @JvmStatic
    @JvmOverloads
    fun track(event: String, params: (Bundle.() -> Unit)? = null) {
        val bundle = Bundle()
        params?.invoke(bundle)
        AthenaLog.logger.info("track $event $bundle")
    }
}
