/*
 * Records a chosen coupon's id as "coupon_id" and its position as the integer "sequence" in a
 * Bundle.
 */
package com.transsion.shopnc.order.confirm

import android.os.Bundle

internal class SelectCouponClick(
    private val couponId: String,
    private val position: Int
) : (Bundle) -> Unit {
    override operator fun invoke(bundle: Bundle) {
        bundle.putString("coupon_id", couponId)
        bundle.putInt("sequence", position)
    }
}
