/*
 * Holds one flash-sale product's price, name, image, sale count and seller details. Every property
 * has a default, so it can be built with no arguments: minQuantity and sellerType start at 1 and
 * skuCount at 2.
 */
package com.transsion.shopnc.home

import androidx.annotation.Keep

@Keep
class HomeFlashSaleData(
    var productId:String? = null,
    var promotionPrice:String? = null,
    var productSkuName:String? = null,
    var title:String? = null,
    var productSkuImage:String? = null,
    var sale:Int = 0,
    var price:String? = null,
    var skuId:String? = null,
    var minQuantity:Int = 1,
    var saleUnitName:String? = null,

    var isRebateActivity: Int = 0,
    var sellerShop: String? = null,
    var sellerType: Int = 1,
    var sellerHeadImg: String? = null,
    var discountBadgePrice: String? = null,
    val isDealPopProduct:Boolean = false,
    val skuCount:Int = 2,
    var productCartCount:String? = null
)
