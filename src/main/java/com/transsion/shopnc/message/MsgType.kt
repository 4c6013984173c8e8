/*
 * Serializable summary of a message type: icon, names, latest time and unread count, defaulting to
 * zero or empty.
 */
package com.transsion.shopnc.message

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class MsgType(
    val image: Int = 0,
    val meanName: String = "",
    val title: String = "",
    val messageTime: String = "",
    val type: Int = 0,
    val noReaderMessage: Int = 0
):Serializable
