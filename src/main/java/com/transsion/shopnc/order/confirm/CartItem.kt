/*
 * One cart item sent for checkout, with its id, its price as text and its SKU id.
 */
package com.transsion.shopnc.order.confirm

import androidx.annotation.Keep

@Keep
class CartItem {

    var id: String = ""
    var price: String = ""
    var productSkuId: String = ""
}
