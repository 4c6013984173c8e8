/*
 * Starts the order list screen on a chosen tab and turns a password or PIN into the hex MD5 text
 * the server expects; the two functions share no state.
 */
package app.account.phone

import android.app.Activity
import android.content.Context
import android.content.Intent
import java.security.MessageDigest

/** Opens the buyer's order list and encodes the passwords and PINs sent at login. */
object OrderNavigator {
    private const val ORDER_LIST_SCREEN = "com.transsion.shopnc.order.MyOrderActivity"

    /**
     * Opens the order list on a tab: 0 all, 1 unpaid, 2 unshipped, 3 unreceived. fromWeb is set by
     * the H5 pages after a payment; the order screen itself reads only the tab.
     */
    @JvmStatic
    fun openOrderList(context: Context?, tabPosition: Int, fromWeb: Boolean) {
        if (context == null) {
            return
        }
        val intent = Intent().setClassName(context, ORDER_LIST_SCREEN)
        intent.putExtra("tabPosition", tabPosition)
        // Starting an activity from a context that is not an Activity, such as the application,
        // needs FLAG_ACTIVITY_NEW_TASK, or Android refuses the start.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    /** The MD5 hex digest of a password or PIN, which is what the server is sent. */
    @JvmStatic
    fun encodePassword(password: String?): String {
        // A null input is hashed as an empty string.
        val digest = MessageDigest.getInstance("MD5").digest((password ?: "").toByteArray(Charsets.UTF_8))
        val sb = StringBuilder()
        for (b in digest) {
            // Each byte becomes two lowercase hex digits, so byte 10 gives "0a" and byte -1 gives
            // "ff"; the 16 digest bytes make 32 characters.
            sb.append(String.format("%02x", b))
        }
        return sb.toString()
    }
}
