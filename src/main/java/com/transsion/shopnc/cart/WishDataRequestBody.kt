/*
 * Request body pairing an SPU id with an integer status value.
 */
package com.transsion.shopnc.cart

import androidx.annotation.Keep

@Keep
class WishDataRequestBody(
    val spuId: String,
    val status: Int
)
