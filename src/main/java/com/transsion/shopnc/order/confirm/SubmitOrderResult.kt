/*
 * Writes orderSn into a tracking Bundle under the "order_sn" key.
 */
package com.transsion.shopnc.order.confirm

import android.os.Bundle

internal class SubmitOrderResult(private val orderSn: String) : (Bundle) -> Unit {
    override operator fun invoke(bundle: Bundle) {
        bundle.putString("order_sn", orderSn)
    }
}
