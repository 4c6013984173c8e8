/*
 * Describes one SKU in the cart: product, seller and buyer ids, prices, stock, buy limits, unit
 * and promotion details.
 */
package com.transsion.shopnc.cart

import androidx.annotation.Keep
import com.transsion.shopnc.goods.detailnew.PromotionVOBean
import com.transsion.shopnc.goods.detailnew.Promotions

/**
 * Keep stops code shrinking from removing or renaming the class, so its field names stay as
 * written. productCount is the only var, so only the quantity can change after construction. Only
 * packageItemList, underlinePrice, promotionInfo, rebateLab and promotions may be null.
 */
@Keep
class CartSKU(
    val activityType: Int,
    val buyerId: String,
    val buyerName: String,
    val id: String,
    val checkedStatus: Boolean,
    val isSuperposition: Int,
    val mainImage: String,
    val minBuyCount: Int,
    val maxBuyCount: Int,
    val confineCount: Int,
    val minUnitName: String,
    val packageItemList: List<PackageItem>?,
    val productType: Int,
    val price: String,
    val originPrice: String,
    val unitRealPrice: String,
    val underlinePrice: Float?,
    val productAttribute: String,
    val productAttributeValue: String,
    val productCategoryId: String,
    var productCount: Int,
    val productName: String,
    val productSkuCode: String,
    val productSkuId: String,
    val productSpuId: String,
    val productSubTitle: String,
    val sellerId: String,
    val stock: Int,
    val unitConvertValue: Int,
    val unitName: String,
    val promotionInfo: PromotionVOBean?,
    val rebateLab: String?,
    val promotions: List<Promotions>?
)
