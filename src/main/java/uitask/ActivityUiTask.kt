package uitask

import android.widget.Toast
import com.transsion.shopnc.env.bases.GXNewBaseActivity

/** GXNewBaseActivity.showErrorView on the UI thread: shows the activity's network error message. */
class ActivityUiTask(val activity: GXNewBaseActivity) : Runnable {
    override fun run() {
        Toast.makeText(activity, activity.netErrorMessage, Toast.LENGTH_SHORT).show()
    }
}
