/*
 * Stores the distributor id and name under "distributor_id" and "distributor_name", the same keys
 * CallPhoneClick writes, for a self-pickup event.
 */
package com.transsion.shopnc.order.confirm

import android.os.Bundle

internal class SelfPickupClick(
    private val distributorId: String,
    private val distributorName: String
) : (Bundle) -> Unit {
    override operator fun invoke(bundle: Bundle) {
        bundle.putString("distributor_id", distributorId)
        bundle.putString("distributor_name", distributorName)
    }
}
