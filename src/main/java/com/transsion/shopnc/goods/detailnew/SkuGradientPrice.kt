/*
 * Holds one price band for a SKU, from gradient up to maxGradient, plus mutable fields for display
 * state.
 */
package com.transsion.shopnc.goods.detailnew

import androidx.annotation.Keep

/**
 * Keeps the class and its members through code shrinking.
 */
@Keep()
data class SkuGradientPrice(
    val id: String,
    val productSkuId: String,
    // 阶梯上限
    val maxGradient: Int,
    // 阶梯下限
    val gradient: Int,
    // 阶梯价
    val gradientPrice: String,
    // 是否显示上个阶梯的累计购买数量
    var showCheckNum: Boolean,
    var currentSkuNum: Int,
    var showPrice: String
)
