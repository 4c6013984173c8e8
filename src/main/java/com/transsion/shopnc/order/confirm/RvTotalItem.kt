/*
 * List entry of item type 7 carrying order totals as strings: product, freight, flash-sale
 * discount, coupon and used wallet amounts.
 */
package com.transsion.shopnc.order.confirm

import com.chad.library.adapter.base.entity.MultiItemEntity

class RvTotalItem(
    var totalProductAmount: String?,
    var totalFreightAmount: String?,
    var totalFlashSaleDiscountAmount: String?,
    var totalCouponAmount: String?,
    var totalUsedWalletAmount: String?
) : MultiItemEntity {
    override fun getItemType(): Int = 7
}
