/*
 * Result of adding a single SKU; count is text, message defaults null.
 */
package com.transsion.shopnc.cart

import androidx.annotation.Keep

@Keep
class SingleAddToCartBean(
    val productCount: String?,
    val productSkuId: String?,
    val message: String? = null
)
