/*
 * One page of flash sale Record items with paging fields (current page, size, total) and two
 * boolean query flags.
 */
package com.transsion.shopnc.home

import androidx.annotation.Keep

@Keep
class ShopFlashSaleData(
    val current: Int,
    val optimizeCountSql: Boolean,
    val records: MutableList<Record>,
    val searchCount: Boolean,
    val size: Int,
    val total: Int
) {

}
