/*
 * Pairs the retailer and shop messages for the sales area; either may be null.
 */
package com.transsion.shopnc.goods.detailnew

import androidx.annotation.Keep

@Keep
data class GoodsDetailSalesAreaBean(
    val retailer_message: RetailerMessage? = null,
    val shop_message: ShopMessage? = null
)
