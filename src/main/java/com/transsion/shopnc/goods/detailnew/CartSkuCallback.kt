/*
 * Passes each SKU selection to the add-to-cart dialog, setting its skuChanged flag before
 * updateCart so the cart button click can later check it.
 */
package com.transsion.shopnc.goods.detailnew

class CartSkuCallback(val dialog: AddToCartDialog, val cartItems: ArrayList<CartTotalPrice>, val shopCarts: List<ShopCart>, val viewModel: AddToCartViewModel) : SkuSelectListener {

    override fun onSkuSelected(skuId: String, count: Int, price: String, isChanged: Boolean) {
        dialog.skuChanged = isChanged
        dialog.updateCart(cartItems, shopCarts as ArrayList<ShopCart>, viewModel, skuId, price, count)
    }
}
