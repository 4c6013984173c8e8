/*
 * Fills a tracking Bundle for a failed add-to-cart with one cart line's SKU id, price and count,
 * the dialog's source page and the server's error message.
 */
package com.transsion.shopnc.goods.detailnew

import android.os.Bundle

internal class AddToCartFailureClick(private val cart: ShopCart,
                            private val dialog: AddToCartDialog,
                            private val message: String) : (Bundle) -> Unit {

    override fun invoke(click: Bundle) {
        click.putString("goods_id", cart.productSkuId)
        click.putString("from_page", dialog.formPage)
        click.putString("goods_floor_price", cart.price)
        click.putString("result", message)
        click.putString("goods_pty", cart.productCount)
    }

}
