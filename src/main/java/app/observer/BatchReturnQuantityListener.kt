/*
 * Handles the minus and plus buttons of one batch-return row, writing each new quantity to both
 * the item and the text field.
 */
package app.observer

import android.view.View
import android.widget.EditText
import com.transsion.shopnc.aftersale.ApplyAfterSalesBatchReturnAdapter
import com.transsion.shopnc.aftersale.BatchReturnItem
import com.transsion.shopnc.utils.ToastUtils

/**
 * Mode 0 lowers the return quantity (not below 1); any other mode raises it up to the adapter's limit.
 * The chosen quantity marks the item firstJoin, so its row, bound again, shows it rather than 1.
 */
class BatchReturnQuantityListener(val adapter: ApplyAfterSalesBatchReturnAdapter, val input: EditText, val item: BatchReturnItem, val mode: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                val num = adapter.lastAfterNum
                // A zero limit from the adapter makes the click do nothing.
                if (num != 0) {
                    val current: String = input.text.toString()
                    // Blank text leaves everything unchanged; text 3 becomes 2, and text 1 stays
                    // 1.
                    if (ToastUtils.isBlank(current)) {
                        return
                    }
                    val currentVal: Int = current.toInt()
                    val newNum: Int = Math.max(1, currentVal - 1)
                    item.after_num = newNum
                    item.firstJoin = true
                    input.setText(newNum.toString())
                }
            }
            else -> {
                val num = adapter.lastAfterNum
                if (num != 0) {
                    val current: String = input.text.toString()
                    var newNum = 1
                    // Blank text becomes 1. Otherwise 3 with a limit of 5 becomes 4, and any value
                    // of 5 or more becomes exactly 5.
                    if (!ToastUtils.isBlank(current)) {
                        val currentVal: Int = current.toInt()
                        val last: Int = adapter.lastAfterNum
                        newNum = if (currentVal < last) {
                            Math.max(1, currentVal + 1)
                        } else {
                            last
                        }
                    }
                    item.after_num = newNum
                    item.firstJoin = true
                    input.setText(newNum.toString())
                }
            }
        }
    }
}
