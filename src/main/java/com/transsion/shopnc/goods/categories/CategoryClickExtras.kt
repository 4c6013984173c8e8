/*
 * Uses the same keys as CategoryBrowseExtras (spu_id, spu_name, result, text, sequence), written
 * into whatever Bundle the caller passes in.
 */
package com.transsion.shopnc.goods.categories

import android.os.Bundle

internal class CategoryClickExtras(private val spuId: String, private val spuName: String, private val result: String, private val text: String, private val position: Int) : Function1<Bundle, Unit> {
    override fun invoke(bundle: Bundle) {
        bundle.putString("spu_id", spuId)
        bundle.putString("spu_name", spuName)
        bundle.putString("result", result)
        bundle.putString("text", text)
        bundle.putInt("sequence", position)
    }

}
