/*
 * Row holder whose bindItem does nothing, so its rows keep the layout exactly as inflated.
 */
package com.transsion.shopnc.cart

import android.view.View

class FreebieViewHolder(itemView: View, cartActionListener: CartMarker) : BaseCartViewHolder(itemView) {

    override fun bindItem(item: CartItemTyped) {

    }

}
