/*
 * Holds a coupon reply: its list and total, the discount amount, the currency and member data.
 */
package com.transsion.shopnc.savemoney

import androidx.annotation.Keep

@Keep
data class SaveMoneyCouponBean(
    val coupon_list: List<Coupon>?,
    val coupon_total: String,
    val discount_amount: String,//优惠券金额
    val currency: String,
    val member: Member?
)
