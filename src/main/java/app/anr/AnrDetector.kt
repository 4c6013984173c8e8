/*
 * Watches for this app's own not-responding state and saves one report for each distinct
 * main-thread stack. reportAnr asks ActivityManager for processes in an error state and keeps only
 * NOT_RESPONDING entries whose uid matches this process. It turns the main looper thread's stack
 * into a JSON array string. It skips that string if it equals the last saved one or if
 * hasValidFrame finds no acceptable frame. lastStackTrace carries over between calls, so repeated
 * polls of one unchanged hang save a single report.
 */
package app.anr

import android.app.ActivityManager
import android.os.Looper
import android.os.Process
import crashreport.CrashReportUploader
import crashreport.StackFrameFilter
import org.json.JSONArray
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import cache.ReportCache

object AnrDetector {

    val appUid = Process.myUid()

    val scheduler: ScheduledExecutorService =
        Executors.newSingleThreadScheduledExecutor()

    var lastStackTrace = ""

    val cache = ReportCache<Any?, Any?>(16)

    fun reportAnr(manager: ActivityManager) {

        // A null list means no process is in an error state, and the method returns without saving
        // anything.
        val errors = manager.processesInErrorState ?: return

        for (error in errors) {

            if (error.condition != ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING
                || error.uid != appUid
            ) continue

            val mainThread = Looper.getMainLooper().thread
            val stackArray = mainThread.stackTrace

            val stackString = JSONArray().apply {
                stackArray.forEach {
                    put(it.toString())
                }
            }.toString()

            if (stackString == lastStackTrace) continue

            if (!hasValidFrame(mainThread.stackTrace)) continue

            // This is updated only after both checks pass, so a rejected stack never suppresses a
            // later report.
            lastStackTrace = stackString

            CrashReportUploader(
                error.shortMsg,
                stackString
            ).save()
        }
    }

    // True when an accepted frame exists that is not a click/touch handler of the SDK's own event packages
    private fun hasValidFrame(stack: Array<StackTraceElement>): Boolean {

        // The loop returns at the first accepted frame that is not an excluded handler. Skipping
        // an excluded click or touch frame lets a deeper frame still qualify.
        for (element in stack) {

            if (StackFrameFilter.accepts(element)) {

                if (element.className.startsWith("com.facebook.appevents.codeless")
                    || element.className.startsWith("com.facebook.appevents.suggestedevents")
                ) {

                    if (element.methodName.startsWith("onClick")
                        || element.methodName.startsWith("onItemClick")
                        || element.methodName.startsWith("onTouch")
                    ) continue
                }

                return true
            }
        }

        return false
    }
}
