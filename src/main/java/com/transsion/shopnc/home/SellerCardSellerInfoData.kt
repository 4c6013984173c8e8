/*
 * Seller profile fields for a seller card, all nullable strings that default to null.
 */
package com.transsion.shopnc.home

import androidx.annotation.Keep

@Keep
class SellerCardSellerInfoData {

    val headImg: String? = null

    val id: String? = null

    val sellerName: String? = null

    val sellerRemarks: String? = null

    val userId: String? = null

    /**
     * This is a string here, unlike the Int sellerType in SellerData, so the two cannot be
     * compared without converting one.
     */
    val sellerType: String? = null

    val sellerLabelName: String? = null

    val contactTel: String? = null
}
