/*
 * Request body carrying the cart items to check out; the list starts as null.
 */
package com.transsion.shopnc.order.confirm

import androidx.annotation.Keep

@Keep
class CartCheckoutRequestBody {
    /**
     * 购物车信息
     */
    var cartList: List<CartItem>? = null
}
