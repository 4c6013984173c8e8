/*
 * One delivery option. The dialog sets isSelect so that the chosen method is drawn highlighted.
 */
package com.transsion.shopnc.order.confirm

import androidx.annotation.Keep

@Keep
class DeliveryMethod (
    val deliveryType: Int?,
    val deliveryTypeName: String?,
    var defaultType: Int?,
    var rangeLimit: Int?,
    var isSelect: Boolean?
)
