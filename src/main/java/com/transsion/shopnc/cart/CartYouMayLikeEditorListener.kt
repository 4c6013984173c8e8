package com.transsion.shopnc.cart

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.transsion.shopnc.utils.KeyboardUtils

class CartYouMayLikeEditorListener(val etNumberEditCount: EditText, val viewHelper: CartYouMayLikeListViewHelder, val cartYouMayLikeItem: CartYouMayLikeBean.Record) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Both the send action and Enter are accepted, but the block below runs only on a key-up
        // event or when no key event accompanies the action.
        if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER)) {
            if (event == null || event.action == KeyEvent.ACTION_UP) {
                val string = etNumberEditCount.text.toString()
                // An empty field submits 0; non-numeric text would throw from toInt.
                val qty = if (string.length > 0) string.toInt() else 0
                (viewHelper.cartActionListener as CartFragment).addToCart(cartYouMayLikeItem.skuId, viewHelper.adapterPosition, null, qty)
                KeyboardUtils.hideSoftInput(etNumberEditCount.context, etNumberEditCount)
            }
        }
        // Returning true consumes every editor action, including ones not handled above.
        return true
    }
}
