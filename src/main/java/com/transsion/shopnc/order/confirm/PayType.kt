package com.transsion.shopnc.order.confirm

import androidx.annotation.Keep

/**
 * One payment method a seller offers at checkout, with its channels; isDefault marks the
 * preselected one.
 */
@Keep
class PayType(
    val methodType: Int?,
    val methodName: String?,
    var isDefault: Boolean,
    val channelList: MutableList<ChannelList>?
)
