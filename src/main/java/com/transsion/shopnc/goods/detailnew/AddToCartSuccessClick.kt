/*
 * Fills a tracking Bundle for a successful add-to-cart with one cart line's SKU id, price and
 * count and the dialog's source page.
 */
package com.transsion.shopnc.goods.detailnew

import android.os.Bundle
import com.transsion.shopnc.cart.SingleAddToCartBean
import com.transsion.shopnc.env.retrofitnet.BaseResponseBean

internal class AddToCartSuccessClick(private val cart: ShopCart,
                            private val dialog: AddToCartDialog,
                            private val bean: BaseResponseBean<List<SingleAddToCartBean>>) : (Bundle) -> Unit {

    override fun invoke(click: Bundle) {
        click.putString("goods_id", cart.productSkuId)
        click.putString("from_page", dialog.formPage)
        click.putString("goods_floor_price", cart.price)
        // The result key takes the message from the server's success reply.
        click.putString("result", bean.msg)
        click.putString("goods_pty", cart.productCount)
    }

}
