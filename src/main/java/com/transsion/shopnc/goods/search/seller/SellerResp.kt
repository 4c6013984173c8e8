/*
 * One seller search row. goodsSaleTopImg holds comma-separated image URLs, and shopIdentity holds
 * a ShopIdentityEnum key.
 */
package com.transsion.shopnc.goods.search.seller

import androidx.annotation.Keep

@Keep
data class SellerResp(
    val id: Long,
    val sellerName: String,
    var userId: Long,
    var goodsSaleTopImg: String,
    var manageCategoryStr: String,
    var shopIdentity: Int
)
