/*
 * List entry of item type 3 holding the platform reward balance and its usable and used amounts,
 * all as text.
 */
package com.transsion.shopnc.order.confirm

import com.chad.library.adapter.base.entity.MultiItemEntity

class RvEWalletItem(
    var platformRewardAmount: String?,
    var canUsePlatformRewardAmount: String?,
    var usedPlatformRewardAmount: String?
) : MultiItemEntity {
    override fun getItemType(): Int = 3
}
