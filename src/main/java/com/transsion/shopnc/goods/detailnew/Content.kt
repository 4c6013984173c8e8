/*
 * Holds one string under a property named 1, and @Keep stops R8 from stripping it.
 */
package com.transsion.shopnc.goods.detailnew

import androidx.annotation.Keep

@Keep
data class Content(
    val `1`: String
)
