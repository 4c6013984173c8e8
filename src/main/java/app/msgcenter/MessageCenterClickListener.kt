/*
 * Keeps the screen in activity for the rows to read; onItemSingleChildClick ignores its view and
 * data, so a click passed here has no effect.
 */
package app.msgcenter

import android.view.View
import com.transsion.shopnc.message.MessageCenterListActivity
import observers.OnItemSingleChildClickListener

/**
 * The row listener of the message list: gives the rows the screen they sit on, which their own
 * tap handling opens pages from and reports read messages through.
 */
class MessageCenterClickListener(val activity: MessageCenterListActivity) : OnItemSingleChildClickListener {

    override fun onItemSingleChildClick(view: View, data: Any?) {
        // The rows handle their taps themselves and only read the screen from this listener.
    }
}
