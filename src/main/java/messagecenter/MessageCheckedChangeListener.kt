/*
 * Writes a row's check state into its message, then checks whether every message in the adapter is
 * checked and sets the screen's select-all icon to match.
 */
package messagecenter

import android.widget.CompoundButton
import android.widget.ImageView
import com.chad.library.adapter.base.BaseViewHolder
import com.egatee.store.R
import com.transsion.shopnc.message.MessageListAdapter
import com.transsion.shopnc.message.NewMessage

/**
 * The check box of a message row in edit mode: marks [message] as chosen or not and keeps the
 * "select all" box of the screen in step with the rows.
 */
class MessageCheckedChangeListener(
    private val helper: BaseViewHolder,
    private val message: NewMessage,
    private val adapter: MessageListAdapter
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        message.checked = isChecked
        // An empty list counts as not all selected, so the icon shows unchecked.
        val all = adapter.data.isNotEmpty() && adapter.data.all { it.checked }
        // When the button's context is not an Activity, the message is still updated and only the
        // icon is left alone.
        val activity = buttonView.context as? android.app.Activity ?: return
        activity.findViewById<ImageView>(R.id.iv_msg_select_all)?.setBackgroundResource(
            if (all) R.mipmap.ic_checkbox_checked else R.mipmap.ic_checkbox_unchecked
        )
    }
}
