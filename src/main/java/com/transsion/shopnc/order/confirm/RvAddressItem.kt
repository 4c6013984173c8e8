/*
 * Wraps an optional ReceiveAddress as a list entry of item type 0.
 */
package com.transsion.shopnc.order.confirm

import com.chad.library.adapter.base.entity.MultiItemEntity

class RvAddressItem(var receiveAddress: ReceiveAddress?) : MultiItemEntity {
    override fun getItemType(): Int = 0
}
