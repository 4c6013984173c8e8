/*
 * Runs on the Timer's own thread and only posts a message, so the refresh work itself happens on
 * the handler's thread.
 */
package app.callbacks

import com.transsion.shopnc.member.qrcode.MyQRCodeActivity
import java.util.TimerTask

/**
 * A timer tick handed to a screen; [kind] selects the screen. Kind 2: the buyer QR page asks its
 * refresh handler for a new poster code (message 1, handled by AddressMessageCallback).
 */
class DispatchTimerTask(private val target: Any, private val kind: Int) : TimerTask() {
    override fun run() {
        when (kind) {
            // Other kinds do nothing, and a null refreshHandler skips the send.
            2 -> (target as MyQRCodeActivity).refreshHandler?.sendEmptyMessage(1)
        }
    }
}
