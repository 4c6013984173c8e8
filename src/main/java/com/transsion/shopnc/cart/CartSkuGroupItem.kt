/*
 * Cart row for a SKU group: type 6 when productType is 2, otherwise 5.
 */
package com.transsion.shopnc.cart

class CartSkuGroupItem(val cartSKU: CartSKU, val selected: Boolean, val editable: Boolean) : CartItemTyped {
    override fun getItemType(): Int =
        if(cartSKU.productType == 2){
            6
        }else{
            5
        }
}
