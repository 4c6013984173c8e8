package com.transsion.shopnc.order.confirm

import androidx.annotation.Keep
import com.transsion.shopnc.goods.detailnew.CouponBean

@Keep
class OrderOperateBean(val availableCouponList: ArrayList<CouponBean>?,
                       val availableCouponCount: Int,// number of available coupons
                       val checkedCouponCount: Int,// number of used coupons
                       val sellerList: List<SellerListItem>,
                       val totalCouponAmount: String?,// total used coupon deduction
                       val totalFreightAmount: String?,// total freight
                       val totalPayAmount: String,// Total payment
                       val totalProductAmount: String?,// total product amount
                       val platformRewardAmount: String,// total reward
                       val canUsePlatformRewardAmount: String,// available rewards
                       val usedPlatformRewardAmount: String,// used rewards
                       val totalUsedWalletAmount: String,// total deductions using the wallet
                       val totalFlashSaleDiscountAmount: String?,// flash sale savings
                       val totalCashBackAmount: String?
)
