/*
 * One search history entry; lists of these are stored under SEARCHHISTORY.
 */
package com.transsion.shopnc.goods.search

import androidx.annotation.Keep

@Keep
class SearchHistoryData(
    val historyRecord: String,
    var openAllHistory: Boolean
) {
}
