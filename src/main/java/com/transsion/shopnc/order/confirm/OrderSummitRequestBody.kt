/*
 * Mutable request body, filled field by field before the submit call. Every field starts null, and
 * selectCouponIds holds ids as strings.
 */
package com.transsion.shopnc.order.confirm

import androidx.annotation.Keep

/**
 * Body of the order submit call; receiveAddressId stays null when every seller delivers by self
 * pickup.
 */
@Keep
class OrderSummitRequestBody {
    var orderType: Int? = null
    var receiveAddressId: String? = null
    var sellerSettingList: ArrayList<SellerSetting?>? = null
    var cartList: ArrayList<SummitCart>? = null
    var totalPayAmount: String? = null
    var usedPlatformRewardAmount: String? = null
    var selectCouponIds: ArrayList<String>? = null
    var deviceNetId: String? = null
}
