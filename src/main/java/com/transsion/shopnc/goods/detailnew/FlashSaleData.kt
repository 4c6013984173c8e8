/*
 * Holds one flash sale record: times and ids as Strings, status codes as Int, and countdown and
 * distance values as Long.
 */
package com.transsion.shopnc.goods.detailnew

import androidx.annotation.Keep

/**
 * As a data class, its equals, hashCode and copy cover all fifteen properties.
 */
@Keep
data class FlashSaleData(
    val id: String,
    val description: String,
    val startTime: String,
    val endTime: String,
    val status: Int,
    val businessType: Int,
    val sellerId: String,
    val userId: String,
    val countryId: String,
    val countdown: Long,
    val gmtCreate: String,
    val gmtModified: String,
    val showStatus: Int,
    val distanceStart: Long,
    val distanceEnd: Long
)
