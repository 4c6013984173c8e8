/*
 * Request body naming message ids to delete within one message type.
 */
package com.transsion.shopnc.message

import androidx.annotation.Keep

@Keep
data class MsgDelReq(
    val messageIdList: List<Int>,
    val type: Int
)
