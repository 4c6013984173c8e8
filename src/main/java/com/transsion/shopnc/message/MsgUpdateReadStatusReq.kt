/*
 * Request body marking the listed message ids read within one type; the adapter sends one id at a
 * time.
 */
package com.transsion.shopnc.message

import androidx.annotation.Keep

@Keep
data class MsgUpdateReadStatusReq(
    val messageIds: List<Int>,
    val type: Int
)
