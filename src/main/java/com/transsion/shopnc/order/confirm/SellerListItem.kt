/*
 * Holds one seller's part of the order confirmation data: amounts as strings, delivery address,
 * pickup options, cart items and payment types. Constructor values are copied into read-only
 * properties. The last four parameters stay var properties and can be reassigned after creation.
 */
package com.transsion.shopnc.order.confirm

import androidx.annotation.Keep
import com.transsion.shopnc.cart.CartSKU

@Keep
public class SellerListItem(
    sellerId: String,
    freightAmount: String,
    rewardAmount: String,
    canUseRewardAmount: String,
    usedRewardAmount: String,
    canSelfDelivery: Boolean,
    deliveryAddress: String?,
    selfPickUpList: MutableList<SelfPickUpAddress>?,
    cartList: MutableList<CartSKU>?,
    payTypeList: MutableList<PayType>?,
    productPayAmount: String,
    freightPayAmount: String,
    var arriveText: String,
    var deliveryMethod: MutableList<DeliveryMethod>,
    var deliveryType: Int?,
    var defaultDeliveryType: Int?,
) {
    val sellerId: String = sellerId
    val freightAmount: String = freightAmount
    val rewardAmount: String = rewardAmount
    val canUseRewardAmount: String = canUseRewardAmount
    val usedRewardAmount: String = usedRewardAmount
    val canSelfDelivery: Boolean = canSelfDelivery
    val deliveryAddress: String? = deliveryAddress
    val selfPickUpList: MutableList<SelfPickUpAddress>? = selfPickUpList
    val cartList: MutableList<CartSKU>? = cartList
    val payTypeList: MutableList<PayType>? = payTypeList
    val productPayAmount: String = productPayAmount
    val freightPayAmount: String = freightPayAmount
}
