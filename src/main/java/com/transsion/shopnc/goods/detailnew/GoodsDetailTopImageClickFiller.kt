/*
 * Fills the top-image click Bundle with just the image URL under "url".
 */
package com.transsion.shopnc.goods.detailnew

import android.os.Bundle

internal class GoodsDetailTopImageClickFiller(
    private val url: String
) : (Bundle) -> Unit {

    override fun invoke(bundle: Bundle) {
        bundle.putString("url", url)
    }
}
