/*
 * Data class for one page of orders returned by the list request.
 */
package com.transsion.shopnc.order

import androidx.annotation.Keep

@Keep
class OrderListDataBean(
    val current: Int,

    val pages: Int,

    val records: List<OrderItemBean>?,

    val size: Int,

    val total: Int
)
