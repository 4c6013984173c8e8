/*
 * Adapts the action sheet's item-click callback to a single position callback and drops the
 * clicked object.
 */
package listener

import com.bigkoo.alertview.OnItemClickListener

/**
 * Told which option of an action sheet was picked (-1 when it was cancelled).
 */
interface OnOptionSelectedListener : OnItemClickListener<Any?> {

    fun onOptionSelected(position: Int)

    override fun onItemClick(o: Any?, position: Int) {
        onOptionSelected(position)
    }
}
