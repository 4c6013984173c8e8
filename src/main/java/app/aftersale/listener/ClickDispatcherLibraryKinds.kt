/*
 * Serves two unrelated roles from one instance, chosen by which method is called: as an event sink
 * its run reschedules a failed upload, and as an activity-result callback it forwards the result
 * and then retires its launcher. What kind, owner and payload mean depends on that role, so an
 * instance must be built with the arguments its caller will use.
 */
package app.aftersale.listener

import android.content.Intent
import android.util.Pair
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import upload.EventHolder
import upload.TaskRunner
import guard.EventSink
import helper.DefaultResultHandler
import kotlin.jvm.internal.Ref
import launcher.ActivityHelper
import transport.Request

/**
 * Holds the kinds un-merged from ClickDispatcher that nothing in the app constructs: the upload
 * retry task and the login activity-result callback.
 */
class ClickDispatcherLibraryKinds(
    val kind: Int,
    val owner: Any?,
    val payload: Any?
) : ActivityResultCallback<Any>, EventSink {

    /**
     * Retry callback: kind holds the attempt count already made, so the request is rescheduled
     * with the count raised by one; the owner's taskRunner must be a TaskRunner or the cast
     * throws.
     */
    override fun run(): Any? {
        val eventSource = owner as EventHolder
        val eventInfo = payload as Request
        val runner = eventSource.taskRunner as TaskRunner
        // For example, with kind 2 the request is scheduled again with attempt count 3.
        runner.schedule(eventInfo, kind + 1, false)
        return null
    }

    /**
     * Activity-result callback: kind is the request code, owner an optional handler, payload a
     * shared holder of the launcher that registered this callback.
     */
    override fun onActivityResult(result: Any) {
        // With no owner, each result goes to a fresh DefaultResultHandler.
        val resultLauncher = owner as ActivityHelper?
        val requestCode = kind
        // The launcher is held in a shared Ref, so clearing its element below is seen by whatever
        // else holds the same Ref.
        val launcherRef = payload as Ref.ObjectRef<ActivityResultLauncher<*>?>
        // The result is expected as a Pair of result code (any Number) and an optional Intent;
        // other shapes throw ClassCastException.
        val resultPair = result as Pair<*, *>

        (resultLauncher ?: DefaultResultHandler()).onResult(
            requestCode,
            (resultPair.first as Number).toInt(),
            resultPair.second as Intent?
        )

        // The launcher is unregistered and its holder cleared once the result is delivered, so
        // each launcher serves exactly one result.
        val launcher = launcherRef.element
        if (launcher != null) {
            // Locking on the launcher keeps the unregister and the clear of the shared reference
            // together when another thread touches the same holder.
            synchronized(launcher) {
                launcher.unregister()
                launcherRef.element = null
            }
        }
    }

}
