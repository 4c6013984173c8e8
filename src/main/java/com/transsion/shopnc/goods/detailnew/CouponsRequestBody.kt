/*
 * Wraps a list of coupon ids in a single object to be sent as one value.
 */
package com.transsion.shopnc.goods.detailnew

import androidx.annotation.Keep

@Keep
data class CouponsRequestBody(
    val couponIds: List<String>
)
