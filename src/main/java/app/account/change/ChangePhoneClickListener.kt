/*
 * Handles a click on the change-phone screen. Mode 0 closes the activity. Any other mode sends the
 * typed phone number to the modify_phone endpoint, unless it matches the current phone shown on
 * screen. The request carries the stored user key and the number, and its reply goes to a
 * ChangePasswordCallback built with code 3.
 */
package app.account.change

import android.view.View
import android.widget.TextView
import app.address.callbacks.ChangePasswordCallback
import config.ApiConfig
import app.net.UserSession
import com.egatee.store.R
import com.transsion.shopnc.R.id
import com.transsion.shopnc.chang.ChangePhoneNewActivity
import com.transsion.shopnc.utils.SpUtils
import unnamed.StringUtils

class ChangePhoneClickListener(private val activity: ChangePhoneNewActivity, val mode: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                activity.finish()
            }
            else -> {
                // Only the displayed current phone is trimmed; newPhone is compared as typed, so "
                // 0123" differs from "0123".
                if (activity.newPhone != activity.findViewById<TextView>(id.tvCurrentPhone).text.toString().trim()) {
                    // The loading state is shown before the request starts and only on this path.
                    activity.showLoading()
                    val params = HashMap<String, String>()
                    val key = SpUtils.getString2("USERKEY")
                    params["key"] = key
                    params["phone"] = activity.newPhone
                    UserSession.request(
                        StringUtils.appendStrings(
                            StringBuilder(),
                            ApiConfig.baseUrl,
                            "/mobile/index.php?act=member_account&op=modify_phone"
                        ),
                        params,
                        ChangePasswordCallback(activity, 3)
                    )
                } else {
                    // A repeated number sends no request and only shows a toast.
                    activity.showToast(activity.getString(R.string.phone_repeat))
                }
            }
        }
    }
}
