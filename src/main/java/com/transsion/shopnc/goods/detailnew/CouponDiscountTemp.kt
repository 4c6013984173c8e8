/*
 * Holds one coupon discount record: every field is a String except discount, which is a Double.
 */
package com.transsion.shopnc.goods.detailnew

import androidx.annotation.Keep

/**
 * A plain class, not a data class, so two instances with equal fields are still unequal.
 */
@Keep
class CouponDiscountTemp(
    val id: String,
    val couponId: String,
    val minAmount: String,
    val maxAmount: String,
    val discount: Double,
    val gmtCreate: String,
    val gmtModify: String,
    val isDeleted: String,
    val offDiscount: String
)
