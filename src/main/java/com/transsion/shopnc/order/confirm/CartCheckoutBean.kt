/*
 * Holds the checkout summary for a cart: available coupons, delivery address, per-seller groups
 * and the totals. Every amount is text, and every field may be null except the two counts and the
 * wallet and cash-back totals.
 */
package com.transsion.shopnc.order.confirm

import androidx.annotation.Keep
import com.transsion.shopnc.goods.detailnew.CouponBean

@Keep
class CartCheckoutBean(
    val availableCouponList: ArrayList<CouponBean>?,
    val availableCouponCount: Int,
    val checkedCouponCount: Int,
    val receiveAddress: ReceiveAddress?,
    val sellerGroupList: List<SellerGroup>?,
    val platformRewardAmount: String?,
    val canUsePlatformRewardAmount: String?,
    val usedPlatformRewardAmount: String?,
    val totalCouponAmount: String?,
    val totalFreightAmount: String?,
    val totalFlashSaleDiscountAmount: String?,
    val totalPayAmount: String?,
    val totalProductAmount: String?,
    val totalUsedWalletAmount: String,
    val totalCashBackAmount: String,
    val tipMessage: String?
)
