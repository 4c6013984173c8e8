/*
 * Holds one coupon's text fields, including discount, currency and validity times; @Keep stops
 * code shrinking from removing or renaming them.
 */
package com.transsion.shopnc.savemoney

import androidx.annotation.Keep

@Keep
data class Coupon(
    val coupon_desc: String,
    val coupon_id: String,
    val coupon_list_id: String,
    val currency: String,
    val discount: String,
    val discount_desc: String,
    val end_time: String,
    val mark: String,
    val scope_of_usage: String,
    val start_time: String
)
