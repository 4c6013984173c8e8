/*
 * Carries the re-pricing request that requestOrderOperate fills and sends through
 * confirmOrderOperate.
 */
package com.transsion.shopnc.order.confirm

import androidx.annotation.Keep

@Keep
class OrderOperateRequestBody {
    var cartList: List<SummitCart>? = null
    var receiveAddressId: String? = null
    var sellerSettingList: List<SellerSetting?>? = null
    var selectCouponIds: List<String?>? = null
    var usedPlatformRewardAmount: String? = null
}
