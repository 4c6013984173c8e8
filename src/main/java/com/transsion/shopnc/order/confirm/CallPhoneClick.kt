/*
 * Bundle filler that stores the distributor id and name under "distributor_id" and
 * "distributor_name" for a call-phone tracking event.
 */
package com.transsion.shopnc.order.confirm

import android.os.Bundle

internal class CallPhoneClick(
    private val distributorId: String,
    private val distributorName: String
) : (Bundle) -> Unit {
    override operator fun invoke(bundle: Bundle) {
        bundle.putString("distributor_id", distributorId)
        bundle.putString("distributor_name", distributorName)
    }
}
