/*
 * When run, it logs AthenaConfig's current app ids and does no other set-up.
 */
package athena

import app.util2.AthenaConfig
import logging.AthenaLog

/** The analytics set-up run on the SDK's executor in the main process. */
class InitTask : Runnable {
    override fun run() {
        AthenaLog.logger.debug("init, app ids " + AthenaConfig.appIds)
    }
}
