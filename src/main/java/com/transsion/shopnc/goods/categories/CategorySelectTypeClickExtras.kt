/*
 * Writes select_type and action strings into a given Bundle, implementing Function1 so it can act
 * as a Bundle filler.
 */
package com.transsion.shopnc.goods.categories

import android.os.Bundle

internal class CategorySelectTypeClickExtras(private val selectType: String, private val action: String) :
    Function1<Bundle, Unit> {
    override fun invoke(bundle: Bundle) {
        bundle.putString("select_type", selectType)
        bundle.putString("action", action)
    }

}
