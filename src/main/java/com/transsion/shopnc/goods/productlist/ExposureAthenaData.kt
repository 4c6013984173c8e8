/*
 * Writes one product's spu id, spu name and browse quantity into a tracking Bundle under fixed
 * keys, as a function object that is called with that Bundle.
 */
package com.transsion.shopnc.goods.productlist

import android.os.Bundle

internal class ExposureAthenaData(private val spuId: String?,
                                  private val spuName: String?,
                                  private val qty: Int) : (Bundle) -> Unit {
    override fun invoke(p1: Bundle) {
        p1.run {
            putString("spu_id", spuId)
            putString("spu_name", spuName)
            putInt("spu_browse_qty", qty)
        }
    }

}
