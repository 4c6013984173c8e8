/*
 * Immutable reply model read after submission. Every field except childOrderCount may be null, and
 * Item carries only a SKU id per line.
 */
package com.transsion.shopnc.order.confirm

import androidx.annotation.Keep

/**
 * Reply of the order submit call: the cashier page for online payment, the child orders and the
 * self pickup address when there is one.
 */
@Keep
class OrderSummitBean(
    val isOnlinePay: Boolean?,
    val cashierUrl: String?,
    val childOrderCount: Int,
    val orderChildId: String?,
    val selfPickUpNumber: Int?,
    val orderChildIdList: List<String>?,
    val pickUpAddress: SelfPickUpAddress?,
    val itemList: List<Item>?
) {
    @Keep
    class Item(val productSkuId: String?)
}
