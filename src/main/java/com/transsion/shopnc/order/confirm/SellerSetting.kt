/*
 * Holds the choices made for one seller when an order is confirmed: invoice, payment type and
 * channel, self pickup, reward amount used, note and delivery type.
 */
package com.transsion.shopnc.order.confirm

import androidx.annotation.Keep

@Keep
public class SellerSetting {
    var invoiceId: Long = 0
    var payTypeName: String? = null
    var payType: Int? = null
    var sellerId: String? = null
    var useSelfDelivery: Boolean = false
    var selfPickUpId: Int? = null
    var usedRewardAmount: String? = null
    var channelCode: Int? = null
    var channelName: String? = null
    var note: String = ""
    var deliveryType: Int? = null
}
