/*
 * Inflates dialog_alert_builder on every create and wires its buttons onto a fresh BaseDialog. All
 * other builder methods forward to the four-argument create. Those without a cancel text pass
 * null, which hides the cancel button and its divider. A view given to setView stays set, so every
 * later create moves that same view into its own dialog, taking it out of any earlier one.
 */
package dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.egatee.store.R

/**
 * Builds the app's message dialogs: a message with a confirm button and, when a cancel text is
 * given, a cancel button. Confirm closes the dialog and then runs its listener; cancel closes it
 * unless the dialog's cancel listener is replaced.
 */
class AlertDialogBuilder(private val context: Context, private val type: Int) {

    /**
     * Held until setView is called again.
     */
    private var view: View? = null

    /** A view of the caller's own to be shown in the dialogs built after this. */
    fun setView(view: View?): AlertDialogBuilder {
        this.view = view
        return this
    }

    fun create(message: CharSequence?, confirm: CharSequence?, cancel: CharSequence?, listener: View.OnClickListener?): BaseDialog {
        val dialog = BaseDialog(context)
        // Inflated with no parent; the dialog's window becomes its parent when setContentView adds
        // it.
        val content = LayoutInflater.from(context).inflate(R.layout.dialog_alert_builder, null)
        content.findViewById<TextView>(R.id.tvAlertMessage).text = message
        val confirmView = content.findViewById<TextView>(R.id.tvAlertConfirm)
        confirmView.text = confirm
        // Dismiss runs before the listener, so the listener sees a dialog that is already closing.
        confirmView.setOnClickListener { v ->
            dialog.dismiss()
            listener?.onClick(v)
        }
        // Must be assigned before anyone calls setCancelOnClickListener, which reads this lateinit
        // field.
        dialog.cancelView = content.findViewById(R.id.tvAlertCancel)
        // Only null hides the button; an empty string leaves an empty cancel button visible.
        if (cancel == null) {
            dialog.cancelView.visibility = View.GONE
            content.findViewById<View>(R.id.vAlertDivider).visibility = View.GONE
        } else {
            dialog.cancelView.text = cancel
        }
        // The default cancel action, which BaseDialog.setCancelOnClickListener can replace after
        // create returns.
        dialog.cancelView.setOnClickListener { dialog.dismiss() }
        val own = view
        if (own != null) {
            (own.parent as? ViewGroup)?.removeView(own)
            // Inserted as the second child of llAlertContent.
            content.findViewById<ViewGroup>(R.id.llAlertContent).addView(own, 1)
        }
        dialog.setContentView(content)
        return dialog
    }

    /** A dialog with the confirm button only. */
    fun create(message: CharSequence?, confirm: CharSequence?, listener: View.OnClickListener?): BaseDialog =
        create(message, confirm, null, listener)

    fun build(message: CharSequence?, confirm: CharSequence?, cancel: CharSequence?, listener: View.OnClickListener?): BaseDialog =
        create(message, confirm, cancel, listener)

    fun createV2(message: CharSequence?, confirm: CharSequence?, cancel: CharSequence?, listener: View.OnClickListener?): BaseDialog =
        create(message, confirm, cancel, listener)

    fun createConfirmDialog(message: CharSequence?, confirm: CharSequence?, cancel: CharSequence?, listener: View.OnClickListener?): BaseDialog =
        create(message, confirm, cancel, listener)

    fun setMessageAndButtons(message: CharSequence?, confirm: CharSequence?, cancel: CharSequence?, listener: View.OnClickListener?): BaseDialog =
        create(message, confirm, cancel, listener)

    fun confirm(message: CharSequence?, confirm: CharSequence?, cancel: CharSequence?, listener: View.OnClickListener?): BaseDialog =
        create(message, confirm, cancel, listener)

    fun createDialog(message: CharSequence?, confirm: CharSequence?, listener: View.OnClickListener?): BaseDialog =
        create(message, confirm, null, listener)

    fun setMessageAndPositive(message: CharSequence?, confirm: CharSequence?, listener: View.OnClickListener?): BaseDialog =
        create(message, confirm, null, listener)
}
