package com.transsion.shopnc.home

import androidx.annotation.Keep

/***
 * 店铺 卖家 信息
 */
@Keep
data class SellerData(
    val sellerName: String?,
    val sellerPhone: String?,
    val sellerType: Int,
    val headImg: String?,
    val minDispatchPrice: String? = null
)
