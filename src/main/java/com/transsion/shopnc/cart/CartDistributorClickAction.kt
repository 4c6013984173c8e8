/*
 * Writes the distributor id and name into a caller-supplied Bundle for a cart-page distributor
 * click, and adds nothing else.
 */
package com.transsion.shopnc.cart

import android.os.Bundle

/**
 * @desc: 购物车页 distributor 点击参数。
 */
private class CartDistributorClickAction(
    private val distributorId: String,
    private val distributorName: String
) : (Bundle) -> Unit {
    override fun invoke(b: Bundle) {
        b.putString("distributor_id", distributorId)
        b.putString("distributor_name", distributorName)
    }
}
