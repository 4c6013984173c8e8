/*
 * Request for one page of seller search results. pageSize defaults to 10 and requestSource to 1.
 */
package com.transsion.shopnc.goods.search.seller

import androidx.annotation.Keep

@Keep
data class SellerReq(
    val keywords: String?,
    val pageIndex: Int,
    var sellerId: String? = null,
    var buyerId: Long? = null,
    var requestSource: Int = 1,
    val pageSize: Int = 10
)
