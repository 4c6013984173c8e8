/*
 * One page of after-sales records plus its paging counters.
 */
package com.transsion.shopnc.aftersale.list

import androidx.annotation.Keep

@Keep
data class AfterSalesListBean(
    val current: Int,
    val pages: Int,
    val records: MutableList<Items>,
    val size: Int,
    val total: Int
)
