/*
 * Pairs the typed search keywords with one suggested word.
 */
package com.transsion.shopnc.goods.search

data class SuggestWordItem(val keyWords: String, val wordItem: String)
