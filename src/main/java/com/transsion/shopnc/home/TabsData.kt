/*
 * Holds one tab's display settings; unset fields keep column 0, display 1 and type 1.
 */
package com.transsion.shopnc.home

import androidx.annotation.Keep

@Keep
class TabsData {
    val column = 0
    val corner: Corner? = null
    val display = 1
    val sortType: String? = null
    val padding: Padding? = null
    val text: String? = null
    val type = 1
}
