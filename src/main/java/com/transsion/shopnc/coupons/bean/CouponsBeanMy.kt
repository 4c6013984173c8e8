/*
 * Holds one coupon record: money amounts as BigDecimal for exact values, times as strings, flags
 * as Ints, plus CouponDiscount entries; the last three fields default to null.
 */
package com.transsion.shopnc.coupons.bean

import androidx.annotation.Keep
import java.math.BigDecimal

/**
 * isExpose is the only var and takes part in equals and hashCode, so setting it changes the
 * object's hash.
 */
@Keep
data class CouponsBeanMy(
    val status: Int,
    val getCouponTime: String,
    val useStartTime: String,
    val useDeadline: String,
    val userGetIsExpired: Int,
    val userGetIsUsed: Int,
    val id: Int,
    val couponName: String,
    val minOrderAmount: BigDecimal,
    val couponAmount: BigDecimal,
    val couponWay: Int,
    val couponUseDateType: Int,
    val couponUseStartTime: String,
    val couponUseEndTime: String,
    val couponUseEndDays: Int,
    val usePloy: Int,
    val useType: Int,
    val isExpired: Int,
    val data: String,
    val couponDiscountTempList: List<CouponDiscount>,
    val isAvailable: Int,
    val systemType: Int,
    val userId: Int,
    var isExpose: Boolean = false,
    val userGetCouponId: Int,
    val sellerUserName: String,

    val spuIdList: ArrayList<Int>? = null,
    val thirdCategoryBackIdList: ArrayList<Int>? = null,
    val sellerId: String? = null
)
