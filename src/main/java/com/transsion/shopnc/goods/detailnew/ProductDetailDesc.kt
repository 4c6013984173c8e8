/*
 * Holds one product's description record; all five strings are required and non-null.
 */
package com.transsion.shopnc.goods.detailnew

import androidx.annotation.Keep

@Keep
data class ProductDetailDesc constructor(
    val id: String,
    val productId: String,
    val detailMobile: String,
    val gmtCreate : String,
    val gmtModified : String
)
