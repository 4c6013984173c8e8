/*
 * Writes a categories value and a categories_deep value into a given Bundle as a Function1
 * callback.
 */
package com.transsion.shopnc.goods.categories

import android.os.Bundle

internal class CategoryLeftClickExtras(private val categories: String, private val categoriesDeep: String) :
    Function1<Bundle, Unit> {
    override fun invoke(bundle: Bundle) {
        bundle.putString("categories", categories)
        bundle.putString("categories_deep", categoriesDeep)
    }

}
