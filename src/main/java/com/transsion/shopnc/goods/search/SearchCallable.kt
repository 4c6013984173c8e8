/*
 * Computes in call the value of the read that type picks, for whatever executor runs it.
 */
package com.transsion.shopnc.goods.search

import android.content.Context
import com.transsion.shopnc.utils.SpUtils
import java.util.concurrent.Callable

/**
 * Background reads of the search screen's stored data, by case. Case 16 (the Application's
 * startup work) reads the saved search history (key SEARCHHISTORY), an empty list when none.
 */
class SearchCallable(val context: Context, val type: Int) : Callable<Any> {
    override fun call(): Any {
        return when (type) {
            // Case 16 always yields a list, even when nothing is stored. Any other type yields
            // Unit, not null.
            16 -> SpUtils.getList(SearchHistoryData::class.java, "SEARCHHISTORY") ?: ArrayList<SearchHistoryData>()
            else -> Unit
        }
    }
}
