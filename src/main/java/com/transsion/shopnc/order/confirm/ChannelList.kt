/*
 * A channel option with a code, an optional name and a default flag that can be changed.
 */
package com.transsion.shopnc.order.confirm

import androidx.annotation.Keep

@Keep
class ChannelList(var isDefault: Boolean, val channelCode: Int, val channelName: String?)
