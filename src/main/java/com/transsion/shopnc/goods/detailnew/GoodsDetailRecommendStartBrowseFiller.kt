/*
 * Fills the recommendation start-browse Bundle with four strings and the Int position as
 * "sequence". The spuId argument goes under "spu_id_select", the same key the recommendation click
 * uses.
 */
package com.transsion.shopnc.goods.detailnew

import android.os.Bundle

internal class GoodsDetailRecommendStartBrowseFiller(
    private val text: String,
    private val spuName: String,
    private val spuId: String,
    private val result: String,
    private val position: Int
) : (Bundle) -> Unit {

    override fun invoke(bundle: Bundle) {
        bundle.putString("text", text)
        bundle.putString("spu_name", spuName)
        bundle.putString("spu_id_select", spuId)
        bundle.putString("result", result)
        bundle.putInt("sequence", position)
    }
}
