/*
 * A themed Dialog that lets whoever builds its content expose the cancel button, so callers can
 * later swap that button's action.
 */
package dialog

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.TextView
import com.egatee.store.R

/** A dialog of the app's dialog theme whose content the caller adds; [cancelView] closes it. */
open class BaseDialog(context: Context) : Dialog(context, R.style.Dialog) {

    /** The cancel button of the content, set by whoever adds the content. */
    lateinit var cancelView: TextView

    /** Replaces what the cancel button does (by default it closes the dialog). */
    fun setCancelOnClickListener(listener: View.OnClickListener?) {
        // Throws UninitializedPropertyAccessException if cancelView was never set; a null listener
        // leaves the button with no click action.
        cancelView.setOnClickListener(listener)
    }
}
