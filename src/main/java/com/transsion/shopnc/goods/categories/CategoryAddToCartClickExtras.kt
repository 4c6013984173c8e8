/*
 * Puts an SPU id, SPU name, label text and list position into a given Bundle under fixed keys,
 * acting as a Bundle-filling callback.
 */
package com.transsion.shopnc.goods.categories

import android.os.Bundle

internal class CategoryAddToCartClickExtras(private val spuId: String, private val spuName: String, private val text: String, private val position: Int) : Function1<Bundle, Unit> {
    override fun invoke(bundle: Bundle) {
        bundle.putString("spu_id", spuId)
        bundle.putString("spu_name", spuName)
        bundle.putString("text", text)
        bundle.putInt("sequence", position)
    }

}
