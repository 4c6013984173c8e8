/*
 * Two stateless helpers that Java calls as statics: one formats a countdown into four views the
 * caller passes in, the other launches the notice screen from the application context.
 */
package livedata

import android.content.Context
import android.content.Intent
import android.widget.TextView
import com.transsion.shopnc.env.ShopApplicationLike

/**
 * Shared helpers of the order and cart screens: writes a remaining time into its four text views,
 * and opens the system (maintenance) notice when the server answers HTTP 509.
 */
object CartLiveData {

    /** Writes days, hours, minutes and seconds, the last three as two digits. */
    @JvmStatic
    fun showCountDown(
        context: Context,
        day: Long,
        hour: Long,
        minute: Long,
        second: Long,
        dayText: TextView,
        hourText: TextView,
        minuteText: TextView,
        secondText: TextView
    ) {
        dayText.text = day.toString()
        // %02d pads to two digits, so 5 shows as "05" while 12 stays "12"; the day count is
        // written without padding, so 3 days show as "3".
        hourText.text = String.format("%02d", hour)
        minuteText.text = String.format("%02d", minute)
        secondText.text = String.format("%02d", second)
    }

    /** Opens SystemNoticeDialogActivity over whatever is on screen. */
    @JvmStatic
    fun showSystemNotice() {
        val context = ShopApplicationLike.instance
        val intent = Intent().setClassName(context, "com.transsion.shopnc.upgrade.SystemNoticeDialogActivity")
        // The application context is not an activity, so the new-task flag is needed to start an
        // activity from it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
