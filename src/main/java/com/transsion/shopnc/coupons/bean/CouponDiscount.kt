/*
 * Holds one discount tier of a coupon: an amount range from minAmount to maxAmount with its
 * discount and text, and @Keep stops shrinking tools from removing or renaming it.
 */
package com.transsion.shopnc.coupons.bean

import androidx.annotation.Keep
import java.math.BigDecimal

@Keep
data class CouponDiscount(
    val id: Int,
    val couponId: Int,
    val minAmount: BigDecimal,
    val maxAmount: BigDecimal,
    val discount: BigDecimal,
    val offDiscount: String,
) {
    /**
     * Lists all six fields in declaration order, in the same shape a data class prints by default.
     */
    override fun toString(): String {
        return "CouponDiscount(id=${id}, couponId=${couponId}, minAmount=${minAmount}, maxAmount=${maxAmount}, discount=${discount}, offDiscount=${offDiscount})"
    }
}
