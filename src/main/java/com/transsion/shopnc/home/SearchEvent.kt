package com.transsion.shopnc.home

import androidx.annotation.Keep

/**
 * Posted by the home page when its list has scrolled to the end and the next page is wanted:
 * whether to [refresh] from the first page, and the [type] of list (3: "you may like").
 */
@Keep
class SearchEvent(
    val refresh: Boolean,
    val type: Int
)
