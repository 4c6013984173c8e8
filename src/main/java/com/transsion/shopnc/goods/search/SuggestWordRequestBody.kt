/*
 * Request body for suggestions, carrying the typed keyword; isChannel stays null unless set.
 */
package com.transsion.shopnc.goods.search

import androidx.annotation.Keep

@Keep
class SuggestWordRequestBody(
    val keywords: String,
    val isChannel: Int? = null
)
