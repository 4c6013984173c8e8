/*
 * Puts the given text and result strings into a tracking Bundle under the keys "text" and
 * "result"; null values are stored as null.
 */
package com.transsion.shopnc.goods.productlist

import android.os.Bundle

internal class TabInnerClickAthenaData(private val text: String?,
                                       private val result: String?) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        bundle.putString("text", text)
        bundle.putString("result", result)
    }
}
