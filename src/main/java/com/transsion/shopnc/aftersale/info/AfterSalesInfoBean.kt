/*
 * Holds one after-sales record as an immutable, serializable value grouping refund, finance,
 * pickup-address, process, product and amount fields. Several amounts and every list are nullable,
 * so readers must handle null, while realityAmount never is.
 */
package com.transsion.shopnc.aftersale.info

import androidx.annotation.Keep
import java.io.Serializable
import java.math.BigDecimal

/**
 * Keep stops code shrinkers from removing or renaming this class and its members. refundPrice is
 * typed Any, so callers must check its runtime type.
 */
@Keep
data class AfterSalesInfoBean(
        val applyRemark: String,
        val currentProcessRemark: String,
        val financeAmount: BigDecimal?,
        val financeMethod: Int,
        val financeMethodName: String,
        val financeNo: String,
        val financeStatus: Int,
        val financeStatusName: String,
        val financeTime: String,
        val freightAmount: BigDecimal?,
        val gmtCreate: String,
        val id: Int,
        val newOrderId: String,
        val newOrderNo: String,
        val pickAddressDetail: String,
        val pickAddressId: Int,
        val pickAreaName: String,
        val pickCityName: String,
        val pickName: String,
        val pickPhone: String,
        val pickProvinceName: String,
        val pictureList: ArrayList<String>?,
        val processInfoList: List<ProcessInfo>?,
        val processList: List<String>?,
        val nextProcessName: String,
        val productItemList: List<ProductItem>?,
        val realityAmount: BigDecimal,
        val realityCommonWallet: BigDecimal?,
        val realitySellerWallet: BigDecimal?,
        val realityType: Int,
        val realityTypeName: String,
        val refundNo: String,
        val refundPlatformCouponId: Int,
        val refundPlatformFreightCouponId: Int,
        val refundPrice: Any,
        val refundReason: Int,
        val refundReasonDescription: String,
        val refundSellerCouponId: Int,
        val refundSellerFreightCouponId: Int,
        val shippingMethod: Int,
        val shippingMethodName: String,
        val status: Int,
        val statusName: String,
        val realityCouponAmount: BigDecimal?
) : Serializable {
    // Builds a blank record by passing defaults positionally in declaration order. For example,
    // the three consecutive BigDecimal.ZERO values fill realityAmount, realityCommonWallet and
    // realitySellerWallet, and refundPrice receives an empty string. Adding or reordering a
    // property means updating this list, or same-typed values shift silently.
    constructor() : this(
            "",
            "",
            BigDecimal.ZERO,
            0,
            "", "", 0, "", "", BigDecimal.ZERO, "",
            0, "", "", "", 0, "", "", "", "", "", null,
            null,
            null,
            "",
            null,
            BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO,
            0, "", "", 0, 0, "", 0, "",
            0, 0, 0, "",
            0, "", BigDecimal.ZERO
    )
}
