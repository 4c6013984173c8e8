/*
 * Groups a child order with its items and optional delivery info.
 */
package com.transsion.shopnc.order

import androidx.annotation.Keep

@Keep
class OrderDetailBean(
    val orderChild: OrderChild, val orderItems: List<OrderItem>, val orderItemDeliveryVO: DeliveryVO?

)
