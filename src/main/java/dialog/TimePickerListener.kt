/*
 * Adapts the two-argument item callback to a single onSelect(position), dropping the clicked
 * object.
 */
package dialog

import com.bigkoo.alertview.OnItemClickListener

/**
 * Told which entry of an [ActionSheetDialog] was picked.
 */
interface TimePickerListener : OnItemClickListener<Any?> {

    fun onSelect(position: Int)

    /**
     * A cancel from ActionSheetDialog arrives here as position -1.
     */
    override fun onItemClick(o: Any?, position: Int) {
        onSelect(position)
    }
}
