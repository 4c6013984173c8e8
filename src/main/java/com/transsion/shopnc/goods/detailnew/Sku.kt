/*
 * Holds one product SKU's data, mostly as strings: prices, activity window, stock, units and
 * images, plus attribute, sale-unit and gradient-price lists that may be null. Most fields are
 * read-only, but a few vars with defaults can change after construction: the selected count, the
 * exposure flag, the purchase cap, the rebate flag and the channel-stock flag.
 */
package com.transsion.shopnc.goods.detailnew

import androidx.annotation.Keep

@Keep
data class Sku(
    val activityBeginTime: String,
    val activityDescription: String,
    val activityEndTime: String,
    val activityPrice: String,
    val activityState: String,
    val activityType: String,
    val arrivalDayCount: String,
    val attributeValue: String,
    val attributeValueList: List<AttributeValue>?,
    val channelMinBuyCount: String,
    val channelPrice: String,
    val commission: String,
    val costPrice: String,
    val enableGradientPrice: String,
    val erpSkuId: String,
    val gbCode: String,
    val gbCodeIndex: String,
    val gmtCreate: String,
    val gmtModified: String,
    val id: String,
    val isDeleted: Int,
    val isSuperposition: Int,
    val lowStock: String,
    val minBuyCount: Int,
    val minUnitName: String,
    val newSellerUserId: Any,
    val newSpuId: String,
    val oldMinBuyCount: String,
    val oldSellerUserId: String,
    val oldSkuId: String,
    val oldSpuId: String,
    val originalPrice: String,
    val price: String,
    val productAttribute: String,
    val productId: String,
    val purchasePrice: String,
    val sale: String,
    val saleUnit: String,
    val saleUnitEntityList: List<SaleUnitEntity>?,
    val sellerType: String,
    val skuCode: String,
    val skuImages: String,//商品图片
    val skuImgList: List<String>,
    val skuProductName: String,
    val skuPublishStatus: String,
    val stock: Int,
    val showStockDetail: Int?,
    val haveStock: Int?,
    val strSaleUnit: String,
    val systemType: String,
    val underlinePrice: String,
    val skuGradientPriceList: List<SkuGradientPrice>?,
    var currentSkuNum: Int = 0,
    val isPackage: Int,
    val showPrice: String,
    val showUnderlinePrice: String,
    var isExpose: Boolean = false,
    var maxBuyCount: Int = 0,
    var isRebateActivity: Int = 0,
    /** Whether the SKU is sold from channel stock; the add-to-cart dialog then keeps one SKU in its cart at a time. */
    var isChannelStock: Boolean = false
)
