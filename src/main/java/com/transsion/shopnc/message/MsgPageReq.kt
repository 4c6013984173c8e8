/*
 * Request for one page of messages of a type, by page number and size.
 */
package com.transsion.shopnc.message

import androidx.annotation.Keep

@Keep
data class MsgPageReq(
    val current: Int,
    val size: Int,
    val type: Int
)
