/*
 * Clears the app's internal and external cache directories on a worker thread, then posts a
 * completion task to the owning activity's UI thread. The owner may be a Fragment or an Activity.
 * The activity is resolved first, and when there is none the thread ends without deleting or
 * reporting anything.
 */
package cache

import android.app.Activity
import androidx.fragment.app.Fragment
import app.account.listeners.AccountUiTask
import app.core.util.TaskRunnable
import com.transsion.shopnc.fragment.AccountFragment
import java.io.File

/**
 * Empties the app's cache directories off the main thread, then reports on the UI thread: the
 * account tab through AccountUiTask with [kind], any other owner (the settings screen) through
 * TaskRunnable, whose default branch reads [owner] back.
 */
class CacheCleanThread(@JvmField val owner: Any, @JvmField val kind: Int) : Thread() {

    override fun run() {
        val activity: Activity = when (owner) {
            is Fragment -> owner.activity
            is Activity -> owner
            else -> null
        } ?: return
        deleteContents(activity.cacheDir)
        deleteContents(activity.externalCacheDir)
        if (owner is AccountFragment) {
            activity.runOnUiThread(AccountUiTask(owner, kind))
        } else {
            activity.runOnUiThread(TaskRunnable(this, -1))
        }
    }

    private fun deleteContents(dir: File?) {
        dir?.listFiles()?.forEach {
            // Children are emptied before their directory's own delete, since File.delete fails on
            // a non-empty directory.
            if (it.isDirectory) deleteContents(it)
            it.delete()
        }
    }
}
