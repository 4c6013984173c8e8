/*
 * A Runnable meant to be posted to the UI thread, where toasts must be made. It closes the loading
 * dialog before the error toast appears, never after.
 */
package uitask

import android.widget.Toast
import com.transsion.shopnc.env.bases.GXNewBaseActivity

/**
 * GXNewBaseActivity.showErrorView on the UI thread: shows the activity's network error message.
 * With [dismissLoading] (a request's failure) it first closes the activity's loading dialog.
 */
class ActivityUiTask @JvmOverloads constructor(
    val activity: GXNewBaseActivity,
    val dismissLoading: Boolean = false
) : Runnable {
    override fun run() {
        if (dismissLoading) {
            // A null dialog is skipped. The reference stays set afterwards, unlike in
            // FragmentUiTask.
            activity.progressDialog?.dismiss()
        }
        Toast.makeText(activity, activity.netErrorMessage, Toast.LENGTH_SHORT).show()
    }
}
