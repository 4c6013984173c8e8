/*
 * Click listener that dismisses the given popup window; type 0 and every other type value make the
 * same dismiss call.
 */
package com.transsion.shopnc.goods.detailnew

import android.view.View
import android.widget.PopupWindow

class PopupDismissListener(private val popupWindow: PopupWindow, private val type: Int): View.OnClickListener {
    override fun onClick(v: View?) {
        when(type) {
            0 -> {
                popupWindow.dismiss()
            }
            else -> {
                popupWindow.dismiss()
            }
        }
    }
}
