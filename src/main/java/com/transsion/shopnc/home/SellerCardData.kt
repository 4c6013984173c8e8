/*
 * Pairs one seller's info with an optional list of HomeGoodsData products.
 */
package com.transsion.shopnc.home

import androidx.annotation.Keep

@Keep
class SellerCardData {
    val sellerInfo: SellerCardSellerInfoData? = null
    val product: List<HomeGoodsData>? = null
}
