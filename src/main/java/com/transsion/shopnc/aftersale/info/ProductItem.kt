/*
 * Holds one product line of an after-sale application: quantities, the SKU, display text and money
 * amounts as BigDecimal, plus the nested package items when the product is a bundle. It is
 * Serializable so it can travel through Java serialization, and @Keep stops code shrinkers from
 * renaming or removing its fields.
 */
package com.transsion.shopnc.aftersale.info

import androidx.annotation.Keep

import java.io.Serializable
import java.math.BigDecimal

@Keep
data class ProductItem(
    val applyNum: Int,
    //本次申请售后金额-平台币
    val commonWalletAmount: BigDecimal,
    //购物车记录主键
    val id: Int,
    //订单项主键（订单商品表主键）
    val orderItemId: String,
    val productAmount: BigDecimal,
    //套餐扩展商品，本SUK是购买的组合套餐时此参数才有
    val productExtension: List<PackageItemAfterSale>?,
    val productMainImage: String,
    val productName: String,
    val productSkuId: Int,
    //   -0  单商品  1 普通商品  2 套餐商品
    val productType: Int,
    val realNum: Int,
    val realPrice: BigDecimal,
    //本次申请售后金额-钱包
    val sellerWalletAmount: BigDecimal,
    val unitPrice: BigDecimal,
    val productAttribute: String
) : Serializable {
    /**
     * Gives a blank instance with zero counts and amounts, empty strings and no package list, for
     * code that must build a ProductItem without arguments.
     */
    constructor() : this(
        applyNum = 0,
        commonWalletAmount = BigDecimal.ZERO,
        productType = 0,
        sellerWalletAmount = BigDecimal.ZERO,
        id = 0,
        orderItemId = "",
        realPrice = BigDecimal.ZERO,
        productAmount = BigDecimal.ZERO,
        productExtension = null,
        productMainImage = "",
        productName = "",
        productAttribute = "",
        productSkuId = 0,
        realNum = 0,
        unitPrice = BigDecimal.ZERO
    )
}
