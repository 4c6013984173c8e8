/*
 * Cart list row of type 3 wrapping one ShopCartItem.
 */
package com.transsion.shopnc.cart

class ShopCartHeaderItem(val shopCartItem: ShopCartItem) : CartItemTyped {
    override fun getItemType(): Int =
        3
}
