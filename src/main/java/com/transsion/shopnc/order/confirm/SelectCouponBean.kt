/*
 * Holds the available coupons plus the count and amount of those checked; @Keep preserves it
 * against shrinking.
 */
package com.transsion.shopnc.order.confirm

import androidx.annotation.Keep
import com.transsion.shopnc.goods.detailnew.CouponBean

@Keep
class SelectCouponBean(
    val availableCouponList: List<CouponBean>,
    val checkedCouponAmount: String,
    val checkedCouponCount: Int
) {
}
