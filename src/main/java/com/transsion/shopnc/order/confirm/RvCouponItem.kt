/*
 * List entry of item type 2 carrying the checked and available coupon counts and the total coupon
 * amount.
 */
package com.transsion.shopnc.order.confirm

import com.chad.library.adapter.base.entity.MultiItemEntity

class RvCouponItem(
    var checkedCouponCount: Int,
    var availableCouponCount: Int,
    var totalCouponAmount: String?
) : MultiItemEntity {
    override fun getItemType(): Int = 2
}
