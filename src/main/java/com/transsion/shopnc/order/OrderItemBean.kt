/*
 * Holds one order: buyer, seller, amounts as strings, status and type codes, and its product lines
 * as a list of OrderItem.
 */
package com.transsion.shopnc.order

import androidx.annotation.Keep

@Keep
class OrderItemBean(
    val buyerId: String,
    val buyerName: String,
    val childOrderNumber: String,
    val commentTime: String,
    val confirmReceiveReason: String,
    val couponAmount: String,
    val createTime: String,
    val freightAmount: String,
    val id: String,
    val note: String,
    val orderItems: List<OrderItem>,
    val orderMasterId: String,
    val orderStatus: Int,
    val orderTag: String,
    val orderType: Int,
    val payAmount: String,
    val payType: Int,
    val promotionInfo: String,
    val sellerId: Int,
    val sellerName: String,
    val payCountDown: Long?
)
