/*
 * Immutable holder for a coupon's id, name, detail texts and discount strings.
 */
package com.transsion.shopnc.goods.detailnew

import androidx.annotation.Keep

@Keep
data class Coupon(
    val coupon_list_id: String,
    val coupon_name: String,
    val detail: String,
    val discount: String,
    val real_detail: String
)
