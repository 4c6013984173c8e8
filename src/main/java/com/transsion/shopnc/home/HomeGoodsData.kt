/*
 * Holds one product shown on the home page: IDs, display prices, image, seller, promotion, sale
 * and stock fields. Most setters are private, so other code can only read those values;
 * showDiscountPrice, productCartCount and isWish stay writable.
 */
package com.transsion.shopnc.home

import androidx.annotation.Keep

@Keep
class HomeGoodsData {
    var id: String? = null
        private set
    var title: String? = null
        private set
    var productName: String? = null
        private set
    var spuId: String? = null
        private set
    var skuId: String? = null
        private set
    var showPrice: String? = null
        private set
    var showUnderlinePrice: String? = null
        private set
    var showDiscountPrice: String? = null
    var mainImage: String? = null
        private set
    var isRebateActivity: Int = 0
        private set
    var sellerShop: String?=null
        private set
    var isPackage: Int = 0
        private set
    var cashbackType: Int? = null
        private set
    var showProductCashbackPrice: String?=null
        private set
    var sellerHeadImg: String?=null
        private set
    var discountBadgePrice: String?=null
        private set
    var promotionLabel: String? = null
        private set
    /**
     * promotionType is -1 unless the object is created with another value.
     */
    val promotionType:Int = -1
    var isDealPopProduct:Boolean = false
        private set
    /**
     * minBuyCount defaults to 1.
     */
    val minBuyCount:Int = 1
    var sale:Int = 0
        private set
    var productCartCount:String?=null
    var saleUnitName:String? = null
        private set
    var totalStock:Int = 0
        private set
    /**
     * isWish is nullable and starts at 2.
     */
    var isWish: Int? = 2

    /**
     * sellerType defaults to 1 and skuCount to 2, the same defaults HomeFlashSaleData uses.
     */
    val sellerType:Int=1
    val skuCount:Int = 2
}
