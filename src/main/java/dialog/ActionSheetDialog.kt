/*
 * Builds a platform AlertDialog on each show() and keeps the last one, so dismiss and isShowing
 * act on it. Items appear as a radio list when checkedIndex falls inside the array, and as a plain
 * list otherwise. Either way, a tap closes the dialog and reports the index.
 */
package dialog

import android.app.AlertDialog
import android.content.Context
import com.bigkoo.alertview.AlertView
import com.bigkoo.alertview.OnItemClickListener

/**
 * The app's action sheet: a list of [items] with a [cancel] button below. A pick is passed to
 * [listener] with its position; cancelling passes -1. [checkedIndex] marks one entry as the
 * current choice (-1 marks none).
 */
class ActionSheetDialog(
    private val cancel: String?,
    private val checkedIndex: Int,
    private val items: Array<out String?>,
    private val context: Context?,
    private val style: AlertView.Style,
    private val listener: OnItemClickListener<in AlertView?>?
) {

    private var dialog: AlertDialog? = null

    fun show() {
        // A null context shows nothing and leaves any earlier dialog in place.
        val ctx = context ?: return
        // Null entries show as empty rows, so positions still match the caller's array.
        val labels = items.map { it ?: "" }.toTypedArray()
        val builder = AlertDialog.Builder(ctx)
        // E.g. with three items, checkedIndex 2 marks the third; -1 or 3 gives the plain list.
        if (checkedIndex in labels.indices) {
            builder.setSingleChoiceItems(labels, checkedIndex) { d, which ->
                d.dismiss()
                listener?.onItemClick(null, which)
            }
        } else {
            builder.setItems(labels) { d, which ->
                d.dismiss()
                listener?.onItemClick(null, which)
            }
        }
        // The listener receives null in place of an AlertView. A back-press dismiss does not reach
        // it, since only this button reports -1.
        builder.setNegativeButton(cancel) { d, _ ->
            d.dismiss()
            listener?.onItemClick(null, -1)
        }
        dialog = builder.create()
        dialog?.show()
    }

    fun dismiss() {
        dialog?.dismiss()
    }

    fun isShowing(): Boolean = dialog?.isShowing ?: false
}
