/*
 * An immutable record of one add-to-cart action: the SKU id, the list position and the addCart
 * flag.
 */
package com.transsion.shopnc.home

import androidx.annotation.Keep

@Keep
class HomeSingleAddToCartEvent(
    val skuId: String,
    val position: Int,
    val addCart: Boolean
)
