/*
 * Per-seller block of order confirmation: shop identity, cart SKUs, string-typed amounts, delivery
 * and self-pickup options, and payment types, with most properties var so the group can be edited
 * in place.
 */
package com.transsion.shopnc.order.confirm

import androidx.annotation.Keep
import com.transsion.shopnc.cart.CartSKU

/**
 * useSelfDelivery defaults to false and arriveText to null, so named-argument callers may omit
 * them; every other parameter must be passed.
 */
@Keep
class SellerGroup(
    val sellerShop: String,
    val sellerId: String,
    val sellerUserId: Int,
    val sellerContactTel: String,
    var freightAmount: String,
    var cartList: List<CartSKU>,
    val buyerName: String,
    var canSelfDelivery: Boolean,
    var deliveryAddress: String?,
    var selfPickUpList: MutableList<SelfPickUpAddress>?,
    var useSelfDelivery: Boolean = false,
    var rewardAmount: String,
    var canUseRewardAmount: String,
    var usedRewardAmount: String,
    var sellerType: Int,
    var sellerHeadImg: String?,
    var payTypeList: List<PayType>?,
    var productPayAmount: String,
    var freightPayAmount: String,
    var arriveText:String? = null,
    var creditPayDepositRatio: String,
    var deliveryMethod: MutableList<DeliveryMethod>,
    var deliveryType: Int?,
    var defaultDeliveryType: Int?,

)
