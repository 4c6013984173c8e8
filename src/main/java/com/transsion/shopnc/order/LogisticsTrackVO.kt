/*
 * Groups tracking entries under one track type and its display text.
 */
package com.transsion.shopnc.order

import androidx.annotation.Keep

@Keep
class LogisticsTrackVO (
    val logisticsTrackDTOS: MutableList<LogisticsTrackDTOS>,
    val trackType: Int,
    val trackTypeStr: String

)
