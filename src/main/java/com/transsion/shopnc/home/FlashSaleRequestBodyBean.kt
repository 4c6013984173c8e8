/*
 * Data class holding sellerId, current and size, with value equality over all three.
 */
package com.transsion.shopnc.home

import androidx.annotation.Keep

@Keep
data class FlashSaleRequestBodyBean(val sellerId: String?, val current: Int, val size: Int)
