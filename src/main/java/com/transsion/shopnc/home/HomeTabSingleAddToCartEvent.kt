/*
 * Add-to-cart record with a nullable SKU id, a product count held as a String, and a position.
 */
package com.transsion.shopnc.home

import androidx.annotation.Keep

@Keep
class HomeTabSingleAddToCartEvent(
    val skuId: String?,
    val productCount: String?,
    val position: Int
)
