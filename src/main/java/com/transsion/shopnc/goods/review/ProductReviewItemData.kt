/*
 * Holds one product review as nullable fields: buyer, seller, product and SKU ids, integer
 * ratings, text and image list. Only totalUseful and usefulFlag are var, so they can be updated in
 * place after construction.
 */
package com.transsion.shopnc.goods.review

import androidx.annotation.Keep

/**
 * Keeps the class and its members from removal or renaming by code shrinking.
 */
@Keep
data class ProductReviewItemData(
    // 买家头像
    val buyerAvatar: String?,
    // 买家id
    val buyerId: String?,
    // 买家名称
    val buyerName: String?,
    // 发货速度
    val deliverySpeed: Int?,
    // 反馈文案
    val feedback: String?,
    val gmtCreate: String?,
    // 描述内容
    val howItWas: String?,
    // review id
    val id: String?,
    // 物流
    val logistic: Int?,
    // 商品属性
    val productAttribute: String?,
    // 评价级别
    val productReview: Int?,
    val sellerId: Int?,
    val sellerName: String?,
    val service: Int?,
    val showAddToCart: Boolean?,
    // Sku id
    val skuId: Int?,
    // 商品id
    val spuId: Int?,
    val sourceId: String?,

    val sourceType: Int?,
    // 商品图片
    val spuImage: String?,
    // 商品名字
    val spuName: String?,

    // 商品来源
    val spuSource: Int?,
    val totalReply: Int?,

    var totalUseful: Int?,
    var usefulFlag: Boolean?,
    val userId: Int?,
    // 图片
    val productReviewImageList: ArrayList<String>?
)
