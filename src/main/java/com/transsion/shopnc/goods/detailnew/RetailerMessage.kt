/*
 * Holds one area-info string, kept intact under code shrinking by @Keep.
 */
package com.transsion.shopnc.goods.detailnew

import androidx.annotation.Keep

@Keep
data class RetailerMessage(
    val area_info: String
)
