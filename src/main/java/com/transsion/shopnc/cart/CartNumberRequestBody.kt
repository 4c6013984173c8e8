/*
 * Request body carrying one id and a product count.
 */
package com.transsion.shopnc.cart

import androidx.annotation.Keep

@Keep
class CartNumberRequestBody{
    var id: String? = null
    var productCount: Int = 0
}
