/*
 * Request body for one SKU; addCart defaults null, productCount to 0.
 */
package com.transsion.shopnc.cart

import androidx.annotation.Keep

@Keep
class SingleAddToCartRequestBody(
    val productSkuId: String?,
    val addCart: Boolean? = null,
    val productCount: Int? = 0
)
