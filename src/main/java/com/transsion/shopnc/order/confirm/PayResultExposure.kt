/*
 * Records that an order submission result was shown by sending an exposure event that carries the
 * order id through AthenaTracker.
 */
package com.transsion.shopnc.order.confirm

import tracking.AthenaTracker

abstract class PayResultExposure {

    companion object {
        @JvmStatic
        fun exposePayResult(orderId: String) {
            AthenaTracker.track("submssion result",
                "SubResExposure",
                { putString("orderId", orderId) })
        }
    }

}
