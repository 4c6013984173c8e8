/*
 * Carries one after-sales request; picList is a single string, orderItem a list of string maps,
 * and refundAddressId and remark may be null.
 */
package com.transsion.shopnc.aftersale.apply

import androidx.annotation.Keep

@Keep
data class ApplyAfterSalesJsonBean(
    var orderChildId: String,
    var picList: String,
    var refundAddressId: Int?,
    var refundReason: Int,
    var remark: String?,
    var shippingMethod: Int,
    var type: Int,
    var orderItem: List<Map<String, String>>
)
