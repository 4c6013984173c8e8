/*
 * Groups the label choices: one seller type, a list of seller labels and a list of shop
 * identities, each nullable.
 */
package com.transsion.shopnc.home

import androidx.annotation.Keep

@Keep
class SellerYouMayLikeLabels {
    val sellerType: SellerType? = null
    val sellerLabel: MutableList<SellerType>? = null
    val shopIdentity: MutableList<ShopIdentity>? = null
}
