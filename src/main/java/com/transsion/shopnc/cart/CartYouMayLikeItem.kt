/*
 * Cart list row of type 2 wrapping one recommendation record.
 */
package com.transsion.shopnc.cart

class CartYouMayLikeItem(val cartYouMayLikeItem: CartYouMayLikeBean.Record) : CartItemTyped {

    override fun getItemType(): Int =
        2
}
