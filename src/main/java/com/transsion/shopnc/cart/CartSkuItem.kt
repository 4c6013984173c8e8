/*
 * Cart row for a single SKU: type 10 when productType is 2, otherwise 9.
 */
package com.transsion.shopnc.cart

class CartSkuItem(val cartSKU: CartSKU, val selected: Boolean, val editable: Boolean) : CartItemTyped {
    override fun getItemType(): Int =
        if (cartSKU.productType == 2){
            10
        }else {
            9
        }
}
