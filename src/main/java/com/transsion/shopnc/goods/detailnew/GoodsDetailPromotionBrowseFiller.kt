/*
 * Fills the promotion-browse Bundle with a single field, the promotion id, stored under the
 * "activity" key.
 */
package com.transsion.shopnc.goods.detailnew

import android.os.Bundle

internal class GoodsDetailPromotionBrowseFiller(
    private val promotionId: String
) : (Bundle) -> Unit {

    override fun invoke(bundle: Bundle) {
        bundle.putString("activity", promotionId)
    }
}
