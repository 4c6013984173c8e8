/*
 * Writes a coupon outcome to a Bundle's "result": true gives "success", false gives "fail".
 */
package com.transsion.shopnc.order.confirm

import android.os.Bundle

internal class CouponClick(private val isSuccess: Boolean) : (Bundle) -> Unit {
    override operator fun invoke(bundle: Bundle) {
        bundle.putString("result", if (isSuccess) "success" else "fail")
    }
}
