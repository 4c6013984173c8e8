/*
 * Fills the coupon-dialog click Bundle with the coupon id and the result string, both stored as
 * given.
 */
package com.transsion.shopnc.goods.detailnew

import android.os.Bundle

internal class GoodsDetailDialogGetCouponsClickFiller(
    private val couponId: String,
    private val result: String
) : (Bundle) -> Unit {

    override fun invoke(bundle: Bundle) {
        bundle.putString("coupon_id", couponId)
        bundle.putString("result", result)
    }
}
