/*
 * One handler is made per row with that row's adapter, goods and holder. Kinds 0 and 3 pass the
 * same arguments to their adapters' static handlers; the product-list case is handled here.
 * adapter and productBean are typed Any and cast according to kind, so a kind that does not match
 * the objects passed in throws a cast error.
 */
package com.transsion.shopnc.goods.categories

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.transsion.shopnc.cart.CartYouMayLikeBean
import com.transsion.shopnc.goods.productlist.ProductListNewAdapter
import com.transsion.shopnc.home.HomeGoodsData
import com.transsion.shopnc.home.adapter.GoodsHorizontalAdapter
import com.transsion.shopnc.utils.KeyboardUtils

/**
 * The count typed in a goods row of a list: kind 0 is a category goods row, 3 a home goods row, any
 * other a product list row.
 * The send key, or Enter once released, hands the count to the list's quantity listener.
 */
class EditorActionHandler(
    private val editText: EditText,
    private val adapter: Any,
    private val productBean: Any?,
    private val holder: BaseViewHolder,
    private val kind: Int
) : TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        when (kind) {
            // Kind 0 needs a non-null Record, while kind 3 accepts a null HomeGoodsData.
            0 -> CategoryChildAdapter.handleEditorAction(editText, adapter as CategoryChildAdapter, productBean as CartYouMayLikeBean.Record, holder, actionId, event)
            3 -> GoodsHorizontalAdapter.handleEditorAction(editText, adapter as GoodsHorizontalAdapter, productBean as HomeGoodsData?, holder, actionId, event)
            else -> {
                val listAdapter = adapter as ProductListNewAdapter
                // Either the keyboard's send action or an Enter key event qualifies. A hardware
                // Enter delivers both a press and a release.
                if (actionId == EditorInfo.IME_ACTION_SEND || event != null && event.keyCode == KeyEvent.KEYCODE_ENTER) {
                    // A null event is the keyboard action itself. For Enter only the release
                    // counts, so one press sends the count once.
                    if (event == null || event.action == KeyEvent.ACTION_UP) {
                        // "5" gives 5. "", "5x" and any number outside the Int range give 0.
                        val num = if (editText.text.toString().isNotEmpty()) editText.text.toString().toIntOrNull() ?: 0 else 0
                        // layoutPosition is the row as currently drawn. With no quantityListener
                        // nothing is sent, but the keyboard still hides.
                        listAdapter.quantityListener?.invoke((productBean as CartYouMayLikeBean.Record).skuId, holder.layoutPosition, num)
                        KeyboardUtils.hideSoftInput(editText.context, editText)
                    }
                }
            }
        }
        // Returning false lets the editor go on with its default action handling after this
        // listener has run.
        return false
    }
}
