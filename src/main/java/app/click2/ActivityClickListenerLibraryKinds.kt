/*
 * Routes a click to one of three widgets chosen by kind: the login button's logging and listeners,
 * a device-auth dialog, or the tool-tip popup's dismissal. Any other kind ignores the click.
 */
package app.click2

import android.view.View
import android.view.ViewTreeObserver
import android.widget.PopupWindow
import com.facebook.FacebookButtonBase
import com.facebook.login.DeviceAuthDialog
import com.facebook.login.widget.ToolTipPopup
import events.EventLogger

/**
 * Holds the kinds un-merged from ActivityClickListener that belong to the copied Facebook login
 * widgets (the login button, the device-auth dialog and the tool-tip popup).
 */
class ActivityClickListenerLibraryKinds(
    val target: Any,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val button = target as FacebookButtonBase
                // A logger is built on every click of kind 0, even when auto-logging is off and
                // nothing is logged.
                val logger = EventLogger(button.getContext(), null)
                // The click is logged only while auto-logging is enabled, and before any listener
                // runs.
                if (AutoLogSettings.isEnabled()) {
                    logger.logEvent(button.b, null)
                }
                // Only one listener runs: d when set, otherwise c; with neither set the click does
                // nothing more.
                val listener = button.d
                if (listener != null) {
                    listener.onClick(v)
                } else {
                    val fallbackListener = button.c
                    if (fallbackListener != null) {
                        fallbackListener.onClick(v)
                    }
                }
            }

            // Kind 2 only calls A on the dialog; the clicked view is not used.
            2 -> (target as DeviceAuthDialog).A()
            3 -> {
                val tip = target as l
                // The anchor may no longer be available, in which case listener removal is skipped
                // but the popup is still dismissed.
                val anchorView: View? = tip.b.get()
                if (anchorView != null) {
                    val observer: ViewTreeObserver? = anchorView.getViewTreeObserver()
                    if (observer != null) {
                        // The scroll listener h is removed before the dismiss, so it stops firing
                        // for the anchor once the popup is gone.
                        observer.removeOnScrollChangedListener(
                            tip.h
                        )
                    }
                }
                // A null popup leaves nothing to dismiss, and the click ends there.
                val popup: PopupWindow? = tip.e
                if (popup != null) {
                    popup.dismiss()
                }
            }
        }
    }
}
