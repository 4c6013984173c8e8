/*
 * Fills a tracking Bundle with one boolean, "result", which is true only when pageResult is
 * non-null and b0_2.v returns false for its records.
 */
package com.transsion.shopnc.goods.productlist

import android.os.Bundle
import com.transsion.shopnc.cart.CartYouMayLikeBean
import kotlinx.coroutines.b0_2

internal class PageResultAthenaData(private val pageResult: CartYouMayLikeBean?) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        bundle.putBoolean("result", pageResult != null && !b0_2.v(pageResult.records))
    }

}
