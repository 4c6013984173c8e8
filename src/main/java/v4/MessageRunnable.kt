/*
 * A Runnable to post to the UI thread, where toasts must be made. The activity serves as the
 * toast's context, and type selects what run does.
 */
package v4

import android.app.Activity
import android.widget.Toast

/**
 * Shows a message on the UI thread, by case. Case 4 (GXNewBaseActivity.showToast) shows the text
 * as a short toast.
 */
class MessageRunnable(val activity: Activity, val message: String?, val type: Int) : Runnable {
    override fun run() {
        when (type) {
            4 -> Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
        }
    }
}
