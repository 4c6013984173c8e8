/*
 * Holds one logistics tracking entry: carrier, numbers, content, language, time and type, with
 * optional expand and refund fields.
 */
package com.transsion.shopnc.order

import androidx.annotation.Keep

@Keep
class LogisticsTrackDTOS(
    val id: String,
    val logisticsCompany: String,
    val logisticsNo: String,
    val packageNo: String,
    val trackContent: String,
    val trackLanguage: String,
    val trackTime: String,
    val trackType: Int,
    val expandInfo: String?,
    val refundId: String?
)
