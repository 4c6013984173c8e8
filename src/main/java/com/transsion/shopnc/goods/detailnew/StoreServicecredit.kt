/*
 * Kept entry with a nullable integer credit and nullable percent and text strings.
 */
package com.transsion.shopnc.goods.detailnew

import androidx.annotation.Keep

@Keep
class StoreServicecredit {
    val credit: Int? = null
    val percent: String? = null
    val percent_class: String? = null
    val percent_text: String? = null
    val text: String? = null
}
