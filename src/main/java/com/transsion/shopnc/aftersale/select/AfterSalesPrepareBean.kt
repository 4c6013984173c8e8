/*
 * Holds one order item's after-sale preparation data: quantities, paid amount, package contents
 * and the option lists for service type, shipping method and refund reason. Only typeList and
 * shippingMethodList are var, so they alone can be reassigned after construction.
 */
package com.transsion.shopnc.aftersale.select

import androidx.annotation.Keep
import com.transsion.shopnc.aftersale.info.PackageItemAfterSale

@Keep
data class AfterSalesPrepareBean(
    val orderChildId: String,
    val orderItemId: String,
    val productMainImage: String,
    val productCount: Int,
    val productName: String,
    val productSkuId: String,
    val realAmount: String,
    val canApplyProductCount: Int,
    var typeList: List<AfterSalesPrepareType>?,
    val refundAddress: RefundAddress?,
    var shippingMethodList: List<ShippingMethod>?,
    val refundReasonList: List<RefundReason>?,
    val productType: Int,
    val packageItemList: List<PackageItemAfterSale>,
    val sellerId: Long, //店铺ID
    val countryId: Long,
    val productAttribute: String
)
