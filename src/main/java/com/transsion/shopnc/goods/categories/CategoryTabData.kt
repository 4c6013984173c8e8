/*
 * One category tab: display name, optional picture, selection flag and business-field ids.
 */
package com.transsion.shopnc.goods.categories

import androidx.annotation.Keep

@Keep
data class CategoryTabData(
    val id: String?,
    val businessFieldIds: ArrayList<Int>?,
    val name: String?,
    var isSelected: Boolean?,
    val pic: String?
)
