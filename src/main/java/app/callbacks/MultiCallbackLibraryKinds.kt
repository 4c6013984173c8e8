/*
 * Packs several unrelated callbacks into one class: each interface method reads target and
 * argument as the types its own role needs, and execute and then also branch on kind. The caller
 * picks the role by which interface it hands the instance to, so kind, target and argument must be
 * chosen together for that role; no other state is shared. Roles that end a one-shot resource,
 * such as the result launcher, clear it after use.
 */
package app.callbacks

import android.content.Context
import android.content.Intent
import android.util.Pair
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import com.facebook.internal.CallbackManagerImpl
import com.facebook.login.s_2
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.firebase.messaging.EnhancedIntentService
import com.google.firebase.messaging.h_2
import com.google.firebase.messaging.q_2
import callbackmanager.DefaultResultHandler
import app.listener.EventDispatcher
import eventbus.EventPayload
import eventstore.EventStore
import filetransfer.FileCallback
import filetransfer.FileSlave
import app.callback.GuidePageCallback
import kotlinx.coroutines.b0_2
import launcher.LauncherHolder
import plugins.ResultListener
import synchronization.EventSink
import tasks.TaskCallback
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import uploader.EventHolder
import java.io.File

/**
 * Holds the kinds un-merged from MultiCallback that nothing in the app constructs: the event store's
 * delete and drop-count tasks, the file slave's plugin callback, the messaging service's task
 * listener and continuation, the login activity-result callback and the two-way event dispatch.
 */
class MultiCallbackLibraryKinds(
    val kind: Int,
    val target: Any?,
    val argument: Any?
) : Listener,
    ResultListener,
    ActivityResultCallback<Any>,
    EventSink,
    EventDispatcher,
    TaskListener,
    TaskCallback {

    /**
     * Every branch casts target and argument to the types it expects, so an instance built with a
     * kind that does not match its constructor arguments fails with a ClassCastException here.
     */
    override fun execute(): Any? {
        // Kind 4 deletes stored events by id; every other kind records drop counts.
        when (this.kind) {
            4 -> {
                val holder = this.target as EventHolder
                val array = this.argument as Iterable<Long>
                val store = holder.eventStore as EventStore
                // An empty id list would produce "IN ()", which is not valid SQL, so the delete is
                // skipped and nothing runs.
                if (array.iterator().hasNext()) {
                    // The ids are written into the SQL text rather than bound as arguments, and
                    // the whole set is removed by one statement.
                    val sql = "DELETE FROM events WHERE _id in ${EventStore.toInClause(array)}"
                    // compileStatement prepares the statement and execute runs it once; nothing is
                    // cached between runs.
                    store.database().compileStatement(sql).execute()
                }
                return null
            }

            else -> {
                // Any kind other than 4 lands here; each map entry records its Int count as a Long
                // drop count against the key, with the INVALID_PAYLOD reason.
                val holder = this.target as EventHolder
                // For example, an entry "a" to 3 records a drop count of 3 for "a"; an empty map
                // records nothing.
                val map = this.argument as Map<String, Int>
                for ((key, value) in map) {
                    (holder.metricsStore as EventStore).recordLogEventDropped(
                        value.toLong(),
                        LogEventDropped.Reason.INVALID_PAYLOD,
                        key
                    )
                }
                return null
            }
        }
    }

    /**
     * Runs when plugins have loaded from the given file; target and argument must be the slave and
     * its callback.
     */
    override fun onPluginsLoaded(file: File) {
        val slave = this.target as FileSlave
        val listener = this.argument as FileCallback
        // The listener and file are stored on the slave before the pending request callback runs,
        // so that callback sees both already set.
        slave.listener = listener
        slave.file = file
        // With no pending callback the method ends after storing both fields.
        val requestCallback = slave.requestCallback
        requestCallback?.run()
    }

    /**
     * The task's outcome is not read; completion alone triggers the call with the stored intent.
     */
    override fun onComplete(task: Task<*>) {
        val service = this.target as EnhancedIntentService
        val intent = this.argument as Intent
        service.a(intent)
    }

    override fun then(task: Task<*>): Any? {
        // Kind 8 may chain a follow-up task; every other kind removes the key from registry.b and
        // returns the task unchanged.
        when (this.kind) {
            8 -> {
                val context = this.target as Context
                val intent = this.argument as Intent
                // The result is cast to Int, so a non-Int result throws here; the follow-up call
                // runs only when b0_2.u() is true and the result equals 402, and every other
                // result is passed through unchanged.
                return if (b0_2.u() && (task.getResult() as Int) == 402) {
                    // When chained, the caller receives the continuation of the new task instead
                    // of the original, so a 402 result is replaced by that follow-up's outcome.
                    h_2.a(context, intent)
                        .continueWith(androidx.arch.core.executor.a_2(8), GuidePageCallback(15))
                } else {
                    task
                }
            }

            else -> {
                val registry = this.target as q_2
                val key = this.argument as String
                // Removal is done while holding the registry's lock, so it does not run at the
                // same time as other code that also locks the registry.
                synchronized(registry) {
                    registry.b.remove(key)
                    // Returning inside the synchronized block still releases the lock on exit.
                    return task
                }
            }
        }
    }

    /**
     * The request code comes from the Login offset, whichever launch produced the result.
     */
    override fun onActivityResult(result: Any?) {
        val helper = this.target as s_2
        val startParams = this.argument as LauncherHolder
        // The result must be a Pair of result code and data Intent, and it is forwarded under the
        // Login request code.
        val pair = result as Pair<Int, Intent>
        (helper.b as DefaultResultHandler).onActivityResult(
            CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode(),
            pair.first,
            pair.second
        )
        // The launcher is unregistered and then cleared, so the next launch must register a new
        // one and a second result finds nothing to unregister.
        val launcher = startParams.launcher as ActivityResultLauncher<*>?
        launcher?.unregister()
        startParams.launcher = null
    }


    /**
     * Each event goes to target first and then to argument.
     */
    override fun dispatchEvent(event: EventPayload) {
        (this.target as EventDispatcher).dispatchEvent(event)
        (this.argument as EventDispatcher).dispatchEvent(event)
    }
}
