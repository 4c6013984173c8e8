/*
 * Holds one updated product count, carried as nullable text.
 */
package com.transsion.shopnc.cart

import androidx.annotation.Keep

@Keep
class SingleAddToCartUpdateNumBean(
    val productCount: String?
)
