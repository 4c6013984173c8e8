/*
 * Handles every broadcast the same way: it logs the intent's action, or null for a null intent,
 * and does nothing more.
 */
package athena

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import logging.AthenaLog

/** Receives track events from other processes and the connectivity and screen changes. */
class AthenaReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        AthenaLog.logger.debug("receive " + intent?.action)
    }
}
