package dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bigkoo.alertview.AlertView
import com.bigkoo.alertview.OnItemClickListener
import com.egatee.store.R

/**
 * A sheet at the bottom of the screen: one row per item and a cancel row under them. A tap on an
 * item closes the sheet and tells [listener] the item's position; cancel only closes it.
 * [cancelColor] is a colour resource for the cancel text, -1 for the default.
 */
class ActionSheetDialog(
    private val cancel: String?,
    private val cancelColor: Int,
    private val items: Array<out String?>,
    private val context: Context,
    private val style: AlertView.Style,
    private val listener: OnItemClickListener<AlertView?>?,
) : AlertView() {

    private var dialog: Dialog? = null

    fun show() {
        val sheet = Dialog(context, R.style.Dialog)
        val content = LinearLayout(context)
        content.orientation = LinearLayout.VERTICAL
        content.setBackgroundColor(Color.WHITE)
        items.forEachIndexed { position, item ->
            content.addView(row(item ?: "").apply {
                setOnClickListener {
                    sheet.dismiss()
                    listener?.onItemClick(this@ActionSheetDialog, position)
                }
            })
        }
        content.addView(row(cancel ?: "").apply {
            if (cancelColor != -1) setTextColor(ContextCompat.getColor(context, cancelColor))
            setOnClickListener { sheet.dismiss() }
        })
        sheet.setContentView(content)
        sheet.window?.let {
            it.setGravity(if (style == AlertView.Style.ActionSheet) Gravity.BOTTOM else Gravity.CENTER)
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        dialog = sheet
        sheet.show()
    }

    fun dismiss() {
        dialog?.dismiss()
    }

    private fun row(text: String): TextView {
        val row = TextView(context)
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        row.setPadding(padding, padding, padding, padding)
        row.gravity = Gravity.CENTER
        row.textSize = 16f
        row.text = text
        return row
    }
}
