/*
 * Keeps this process's analytics settings as mutable static fields readable from Java, plus a list
 * of app ids with no duplicates. getInstance returns this same object for any id, and track only
 * writes one line to AthenaLog.logger.
 */
package app.util2

import android.content.Context
import athena.AthenaLifecycleCallbacks
import executor.TaskExecutor

/**
 * The analytics setup of this process: its context, whether it is the main process, the host
 * app id and the ids of the apps whose events it sends.
 */
object AthenaConfig {
    @JvmField
    var context: Context? = null

    /** -1 not yet checked, 0 main process, 1 other process. */
    @JvmField
    var processState: Int = -1

    @JvmField
    var appId: Long = 0L

    @JvmField
    var lifecycleCallbacks: AthenaLifecycleCallbacks? = null

    @JvmField
    var executorProvider: TaskExecutor.Provider? = null

    @JvmField
    val appIds: MutableList<Long> = ArrayList()

    @JvmStatic
    fun addAppId(id: Long) {
        // Locking on the list makes the contains check and the add one step, so two threads adding
        // the same id leave a single entry.
        synchronized(appIds) {
            if (!appIds.contains(id)) {
                appIds.add(id)
            }
        }
    }

    /** The analytics setup that sends the events of app [id]; this process has one for all ids. */
    @JvmStatic
    fun getInstance(id: Long): AthenaConfig = this

    /** Sends [event] with its parameters for app [id]: it is written to the Athena log. */
    fun track(event: String, data: com.transsion.athena.data.TrackData, id: Long) {
        logging.AthenaLog.logger.info("track $id $event $data")
    }
}
