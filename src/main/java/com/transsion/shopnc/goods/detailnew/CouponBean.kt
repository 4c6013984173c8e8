/*
 * Describes one coupon listed in the coupon dialog, with amounts and dates as strings and flags
 * and limits as ints. alreadyGetCount is mutable because the dialog overwrites it after a claim,
 * and the adapter compares it with maxGetCount.
 */
package com.transsion.shopnc.goods.detailnew

import androidx.annotation.Keep

@Keep
class CouponBean(
    var id: String,
    val couponName: String,
    val couponAmount: String,
    val couponWay: Int,
    val minOrderAmount: String,
    val couponGetDeadline: String,
    val couponUseDateType: Int,
    val couponUseStartTime: String,
    val couponUseEndTime: String,
    val couponUseEndDays: Int,
    val totalCount: Int,
    val remainCount: Int,
    val maxGetCount: Int,
    var alreadyGetCount: Int,
    val usePloy: Int,
    val useType: Int,
    val isExpired: Int,
    val createTime: String,
    val updateTime: String,
    val isDel: Int,
    val systemType: Int,

    val couponDiscountTempList: List<CouponDiscountTemp>? = null,
    val couponTypeText: String,
    val isChecked: Int,
    val stackableOrNot: Int,
    val sellerUserName: String?
)
