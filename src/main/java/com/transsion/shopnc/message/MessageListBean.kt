/*
 * Holds one page of message list results and its paging counters.
 */
package com.transsion.shopnc.message

import androidx.annotation.Keep

@Keep
data class MessageListBean(
    val current: Int,
    val pages: Int,
    val records: List<NewMessage>,
    val size: Int,
    val total: Int
)
