/*
 * Keeps exactly one reason selected on each tap by rewriting every reason's flag, then redraws the
 * whole list.
 */
package listener

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.transsion.shopnc.aftersale.select.RefundReason

/**
 * Reason list item taps: the tapped reason becomes the only selected one of [reasons] and the
 * list is redrawn. [mode] names the list the listener serves (0: after-sales reasons).
 */
class ReasonItemClickListener(
    private val mode: Int,
    private val reasons: List<RefundReason>,
    private val reasonAdapter: BaseQuickAdapter<*, *>
) : BaseQuickAdapter.OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Selection follows the list index, so [reasons] must be in the same order as the
        // adapter's rows; a position past the end matches no index and clears every flag.
        for (i in reasons.indices) {
            reasons[i].isSelect = i == position
        }
        reasonAdapter.notifyDataSetChanged()
    }
}
