/*
 * One page of after-sales records, with paging counters current, pages, size and total.
 */
package com.transsion.shopnc.aftersale.list

import androidx.annotation.Keep

@Keep
data class AfterSalesStatusListBean(
        val current: Int,
        val pages: Int,
        val records: List<AfterSalesStatus>,
        val size: Int,
        val total: Int
)
