/*
 * Cart list row of type 1 that carries only a title string.
 */
package com.transsion.shopnc.cart

class CartTitleItem(val text: String) : CartItemTyped {
    override fun getItemType(): Int =
        1
}
