/*
 * Read-only row of a coupon discount rule. It mixes types: discount is a Double, id is an Int, and
 * minAmount and the dates are strings.
 */
package com.transsion.shopnc.home

import androidx.annotation.Keep

@Keep
class CouponDiscountTempList {
    var isDeleted = 0
        private set
    var couponId: String? = null
        private set
    /**
     * Defaults to 0.0 and minAmount to null when the data does not set them.
     */
    var discount = 0.0
        private set
    var minAmount: String? = null
        private set
    var gmtCreate: String? = null
        private set
    var id = 0
        private set
    var gmtModify:String?=null
        private set
}
