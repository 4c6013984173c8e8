/*
 * The caller owns the activities list and shares it; only these callbacks change it. Weak
 * references let finished activities be collected. Background and foreground come from one started
 * count rather than from per-activity state, so every start must pair with exactly one stop.
 */
package com.transsion.shopnc.env

import android.app.Activity
import android.app.Application
import android.os.Bundle
import state.AppUpdateState
import java.lang.ref.WeakReference

/**
 * Keeps the Application's list of live activities in the order they were created, and reports
 * through AppUpdateState.updateEvent when the last started activity stops (background, true) and
 * when one starts again (foreground, false).
 */
class ActivityStackCallbacks(private val activities: MutableList<WeakReference<Activity>>) :
    Application.ActivityLifecycleCallbacks {
    /**
     * Counts activities started but not yet stopped. When one activity opens another, the new one
     * starts before the old one stops, so the count goes 1, 2, 1 and never reaches 0.
     */
    private var startedCount = 0

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activities.add(WeakReference(activity))
    }

    override fun onActivityStarted(activity: Activity) {
        startedCount++
        if (startedCount == 1 && AppUpdateState.updateEvent.value == true) {
            // Only the first start after the count reached zero writes false, and only while the
            // flag is true, so false is written once per return.
            AppUpdateState.updateEvent.value = false
        }
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
        // Keeps the count at zero or above, so a stop with no counted start cannot make it
        // negative.
        if (startedCount > 0) {
            startedCount--
        }
        // A rotation stops and recreates the activity; skipping that case keeps a configuration
        // change from being reported as background.
        if (startedCount == 0 && !activity.isChangingConfigurations) {
            AppUpdateState.updateEvent.value = true
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        val iterator = activities.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next().get()
            // Also removes entries whose activity has already been collected, so dead references
            // do not pile up in the list.
            if (item == null || item === activity) {
                iterator.remove()
            }
        }
    }
}
