/*
 * Carries one cart line's id, price and SKU id, each a nullable string.
 */
package com.transsion.shopnc.order.confirm

import androidx.annotation.Keep

@Keep
public class SummitCart {
    var id: String? = null
    var price: String? = null
    var productSkuId: String? = null
}
