/*
 * Closes the given tab popup on click; both type values lead to the same dismiss call.
 */
package com.transsion.shopnc.goods.categories

import android.view.View

class PopupDismissListener(
    private val popup: CategoryTabPopupWindow,
    private val type: Int
):View.OnClickListener {
    override fun onClick(v: View) {
       when(type){
           0 -> popup.dismiss()
           else -> popup.dismiss()
       }
    }

}
