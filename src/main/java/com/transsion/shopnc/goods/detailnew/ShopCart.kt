/*
 * Cart entry with count, SKU ID and price; only productCount can change.
 */
package com.transsion.shopnc.goods.detailnew

import androidx.annotation.Keep

// 购物车的标签类
@Keep
data class ShopCart(
    var productCount: String,
    val productSkuId: String?,  // sku ID

    val price: String?,  //价格
) {
    /**
     * This constructor sets price to an empty string, not null.
     */
    constructor(productCount: String, productSkuId: String)
            :this(productCount,productSkuId,"")
}
