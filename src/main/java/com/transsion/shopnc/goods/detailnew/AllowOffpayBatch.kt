/*
 * Holds two Booleans named by the backtick-quoted digits 1 and 2.
 */
package com.transsion.shopnc.goods.detailnew

import androidx.annotation.Keep

@Keep
data class AllowOffpayBatch(
    val `1`: Boolean,
    val `2`: Boolean
)
