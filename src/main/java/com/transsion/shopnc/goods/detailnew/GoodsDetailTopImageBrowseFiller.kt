/*
 * Fills the top-image browse Bundle with the image URL and its position as the Int "sequence".
 */
package com.transsion.shopnc.goods.detailnew

import android.os.Bundle

internal class GoodsDetailTopImageBrowseFiller(
    private val url: String,
    private val position: Int
) : (Bundle) -> Unit {

    override fun invoke(bundle: Bundle) {
        bundle.putString("url", url)
        bundle.putInt("sequence", position)
    }
}
