/*
 * Invoking it puts tabModule, module and couponId into the Bundle under tab_module, module and
 * coupon_id, replacing any values already stored there.
 */
package com.transsion.shopnc.home

import android.os.Bundle

internal class HomeClickCouponAction(private val tabModule:String,
                                    private val module:String,
                                    private val couponId:String):(Bundle)->Unit{
    override fun invoke(bundle: Bundle) {
        bundle.run {
            putString("tab_module",tabModule)
            putString("module",module)
            putString("coupon_id",couponId)
        }
    }
}
