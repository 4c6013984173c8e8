/*
 * Immutable flash sale record whose constructor takes only non-null values. isDelete and
 * showStatus are typed Any, and distanceStart and distanceEnd are Longs.
 */
package com.transsion.shopnc.home

import androidx.annotation.Keep

@Keep
class FlashSale(val businessType: Int,
                val countdown: Int,
                val countryId: Int,
                val description: String,
                val distanceEnd: Long,
                val distanceStart: Long,
                val endTime: String,
                val gmtCreate: String,
                val gmtModified: String,
                val id: Int,
                val isDelete: Any,
                val sellerId: Int,
                val showStatus: Any,
                val startTime: String,
                val status: Int,
                val userId: Int)
