/*
 * One page of savings records, with its page number, a more flag and the page total.
 */
package com.transsion.shopnc.savemoney

import androidx.annotation.Keep

@Keep
data class SaveMoneyRecordBean(
    val curpage: Int,
    val `data`: List<Data>?,
    val hasmore: Boolean?,
    val page_total: Int
)
