/*
 * Mutable request payload with the receive address id, cart items, currently selected and expected
 * coupon ids, and per-seller settings.
 */
package com.transsion.shopnc.order.confirm

import androidx.annotation.Keep

@Keep
class SelectCouponRequestBody {
    var receiveAddressId: String? = null
    var cartList: List<SummitCart>? = null
    var selectCouponIds: List<String>? = null
    var expectSelectCouponId: String? = null
    var sellerSettingList: List<SellerSetting>? = null
}
