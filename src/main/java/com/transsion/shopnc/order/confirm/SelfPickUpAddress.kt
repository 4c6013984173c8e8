/*
 * Pickup point record with location names and ids, seller, receiver, status and out-of-stock SKU
 * ids; only isSelect is var, so selection changes on the same instance.
 */
package com.transsion.shopnc.order.confirm

import androidx.annotation.Keep

@Keep
data class SelfPickUpAddress(
    val areaId: Int?,
    val areaName: String,
    val checkedStatus: Int,
    val cityId: Int,
    val cityName: String,
    val id: Int,
    val provinceId: Int,
    val provinceName: String,
    val receiveName: String,
    val receivePhone: String?,
    val receiverDetailAddress: String?,
    val sellerId: Int,
    val status: Int,
    var isSelect: Boolean?,
    val noStockSku: MutableList<Long>?,
)
