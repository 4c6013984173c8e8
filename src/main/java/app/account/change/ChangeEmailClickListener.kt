/*
 * Handles a click on the change-email screen. Mode 0 closes the activity. Any other mode sends the
 * typed email to the modify_email endpoint, unless it matches the current email shown on screen.
 * The request carries the stored user key and the new email, and its reply goes to a
 * ChangePasswordCallback built with code 2.
 */
package app.account.change

import android.view.View
import android.widget.TextView
import app.address.callbacks.ChangePasswordCallback
import config.ApiConfig
import app.net.UserSession
import com.egatee.store.R
import com.transsion.shopnc.R.id
import com.transsion.shopnc.chang.ChangeEmailNewActivity
import com.transsion.shopnc.utils.SpUtils
import unnamed.StringUtils

class ChangeEmailClickListener(private val activity: ChangeEmailNewActivity, private val mode: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                activity.finish()
            }
            else -> {

                // Only the displayed current email is trimmed; newEmail is compared exactly as
                // typed, so a trailing space makes the two values differ.
                if (activity.newEmail != activity.findViewById<TextView>(id.tvCurrentEmail).text.toString().trim()) {
                    // The loading state is shown before the request starts and only on this path;
                    // the repeat-email path never shows it.
                    activity.showLoading()
                    val params = HashMap<String, String>()
                    val key = SpUtils.getString2("USERKEY")
                    params["key"] = key
                    params["email"] = activity.newEmail
                    UserSession.request(
                        StringUtils.appendStrings(
                            StringBuilder(),
                            ApiConfig.baseUrl,
                            "/mobile/index.php?act=member_account&op=modify_email"
                        ),
                        params,
                        ChangePasswordCallback(activity, 2)
                    )
                } else {
                    // A repeated email sends no request and only shows a toast.
                    activity.showToast(activity.getString(R.string.email_repeat))
                }
            }
        }
    }
}
