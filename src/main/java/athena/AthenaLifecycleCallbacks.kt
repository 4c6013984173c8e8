/*
 * Counts the activities between onActivityStarted and onActivityStopped. It logs foreground at the
 * first start and background when the count returns to zero, and the other callbacks do nothing.
 */
package athena

import android.app.Activity
import android.app.Application
import android.os.Bundle
import logging.AthenaLog

/** Counts the started activities, so the analytics know when the app is in the foreground. */
class AthenaLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
    @JvmField
    var appId: Long = 0L

    @JvmField
    var startedCount = 0

    val isForeground: Boolean
        get() = startedCount > 0

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
        startedCount++
        if (startedCount == 1) {
            AthenaLog.logger.debug("app $appId foreground")
        }
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
        // The guard keeps the count from going below zero when a stop arrives without a matching
        // start, such as for an activity started before registration; that stop still logs
        // background.
        if (startedCount > 0) {
            startedCount--
        }
        if (startedCount == 0) {
            AthenaLog.logger.debug("app $appId background")
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }
}
