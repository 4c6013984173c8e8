/*
 * Rx Action that dismisses an optional progress dialog only while its weakly held activity is
 * still alive and not finishing.
 */
package app.api

import android.app.Activity
import android.app.ProgressDialog
import io.reactivex.functions.Action
import java.lang.ref.WeakReference

class DismissDialogTask(
    val activityRef: WeakReference<Activity>,
    val dialog: ProgressDialog?
) : Action {
    override fun run() {
        val activity = activityRef.get()
        if (activity != null && !activity.isFinishing) {
            dialog?.dismiss()
        }
    }
}
