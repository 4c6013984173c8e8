/*
 * Serves as a dialog button listener whose action is chosen by type; with any type other than 1, a
 * click does nothing.
 */
package dialogs

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri

/**
 * Button actions of the home dialogs. Type 1: the "download" button of the Google Play services
 * prompt, which opens the services' store page.
 */
class DialogActions(val activity: Activity, val type: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (type) {
            1 -> {
                // The https link opens in whatever app handles it, either the Play Store app or a
                // browser.
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.gms")
                )
                activity.startActivity(intent)
            }
        }
    }
}
