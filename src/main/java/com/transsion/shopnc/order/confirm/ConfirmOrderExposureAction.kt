/*
 * Puts the two summaries into the event's bundle under "available_cart" and "freight". toString
 * keeps only the characters, so any styling spans in the texts are dropped.
 */
package com.transsion.shopnc.order.confirm

import android.os.Bundle

/**
 * Parameters of the checkout page's exposure event: the coupon and e-pay summary, and the cash
 * back, discount, wallet and per-seller freight summary.
 */
internal class ConfirmOrderExposureAction(
    private val availableCartContext: CharSequence,
    private val freightContext: CharSequence,
) : (Bundle) -> Unit {
    override fun invoke(param: Bundle) {
        param.putString("available_cart", availableCartContext.toString())
        param.putString("freight", freightContext.toString())
    }
}
