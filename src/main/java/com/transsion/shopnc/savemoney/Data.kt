/*
 * Holds one order record; buildSectionEntities turns it into a header row and skips a null goods
 * list.
 */
package com.transsion.shopnc.savemoney

import androidx.annotation.Keep

@Keep
data class Data(
    val currency: String,
    val created_at: String,
    val create_time: Long?,
    val order_amount: String,
    val order_goods_item: List<OrderGoodsItem>?,
    val order_id: String,
    val order_member_discount: String?
)
