/*
 * When invoked, stores tab module, module and coupon id as strings and the position as an Int
 * under sequence.
 */
package com.transsion.shopnc.home

import android.os.Bundle

internal class HomeCouponBrowseAction(private val tabModule:String,
                                     private val module:String,
                                     private val couponId:String,
                                     private val position:Int):(Bundle)->Unit{
    override fun invoke(bundle: Bundle) {
        bundle.run {
            putString("tab_module",tabModule)
            putString("module",module)
            putString("coupon_id",couponId)
            // Kept as an Int, so it must be read back with getInt, not as text.
            putInt("sequence",position)
        }
    }
}
