/*
 * Paging request body with a required pageIndex and pageSize, plus optional seller type, shop
 * identity, label and filter values.
 */
package com.transsion.shopnc.home

import androidx.annotation.Keep

@Keep
class SellerYouMayLikeRequestBody(
    val pageIndex: Int,
    val pageSize: Int,
    val sellerType: String?,
    val shopIdentity: String?,
    /// 标签
    val sellerLabels: MutableList<String>?,
    /// 是否只要卖家的商品不要代理
    val isFilter: Boolean?
) {

}
