/*
 * A Runnable for the UI thread that does exactly one of two things, chosen by dismissLoading:
 * close the fragment's loading dialog, or toast the fixed network error string.
 */
package uitask

import android.widget.Toast
import com.egatee.store.R
import com.transsion.shopnc.env.bases.BaseFragment

/**
 * BaseFragment's work on the UI thread: with [dismissLoading] (runUiTaskIfActive) it closes the
 * fragment's loading dialog; otherwise (runUiTaskSafely) it shows the network error message.
 */
class FragmentUiTask @JvmOverloads constructor(
    val fragment: BaseFragment,
    val dismissLoading: Boolean = false
) : Runnable {
    override fun run() {
        if (dismissLoading) {
            fragment.progressDialog?.dismiss()
            // Dropping the reference after dismissing leaves the fragment with no dialog to
            // dismiss a second time.
            fragment.progressDialog = null
        } else {
            // A fragment no longer attached has no activity to give a context; then nothing is
            // shown.
            val context = fragment.getActivity() ?: return
            Toast.makeText(context, context.getString(R.string.notice_getinfofromnet_error), Toast.LENGTH_SHORT).show()
        }
    }
}
