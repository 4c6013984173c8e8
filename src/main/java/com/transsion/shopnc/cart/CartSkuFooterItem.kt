/*
 * Cart list row of type 4, holding a SKU and its selection state.
 */
package com.transsion.shopnc.cart

class CartSkuFooterItem(val cartSKU: CartSKU, val selected: Boolean) : CartItemTyped {
    override fun getItemType(): Int =
        4
}
