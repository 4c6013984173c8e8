/*
 * Bundles one product's detail data: the current SKU id and freight amounts are required, while
 * the other parts default to null.
 */
package com.transsion.shopnc.goods.detailnew

import androidx.annotation.Keep

/**
 * isWish and showDiscountPrice are the only var properties, so they can change after construction;
 * isWish defaults to 2.
 */
@Keep
data class ProductDetailBean constructor(
    val currentSkuId: String,
    val freightAmountList: List<String>,
    val productShowAttrList: List<ProductShowAttr>? = null,
    val skuList: List<Sku>? = null,
    val spu: Spu? = null,
    val couponList: List<CouponBean>? = null,
    val promotionVOList: List<PromotionVOBean>? = null,
    val ischeckoutRebate: List<CheckOutRebate>? = null,
    val isSetReceivingAddress: Boolean? = null,
    val confineCountTitle: String? = null,
    val promotions: List<Promotions>? = null,
    val productCartCount: String? = null,
    val arriveText: String? = null,
    val currentAddress: String? = null,
    var isWish : Int? = 2,
    var showDiscountPrice : String? = null
)
