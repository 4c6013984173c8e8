/*
 * Wraps one SellerGroup as a list entry of item type 1.
 */
package com.transsion.shopnc.order.confirm

import com.chad.library.adapter.base.entity.MultiItemEntity

class RvShopItem(val sellerGroup: SellerGroup) : MultiItemEntity {
    override fun getItemType(): Int = 1
}
