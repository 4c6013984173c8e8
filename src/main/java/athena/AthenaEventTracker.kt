/*
 * Copies every key and value from one Bundle, and from a second one if given, into a TrackData. On
 * submit it writes the event type, the app id and the collected data as one log line.
 */
package athena

import android.os.Bundle
import com.transsion.athena.data.TrackData
import logging.AthenaLog

/**
 * One analytics event of the given type for the app id: the bundle is put into its track data,
 * then submitted to the Athena log.
 */
class AthenaEventTracker(private val eventType: String, private val appId: Int) {
    private val trackData = TrackData()

    fun putData(bundle: Bundle, extra: Bundle?) {
        for (key in bundle.keySet()) {
            trackData.add(key, bundle.get(key))
        }
        extra?.let { for (key in it.keySet()) trackData.add(key, it.get(key)) }
    }

    fun submit() {
        AthenaLog.logger.info("track $appId $eventType $trackData")
    }
}
