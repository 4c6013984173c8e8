package com.transsion.shopnc.goods.categories

import androidx.annotation.Keep

/**
 * Child category of a GroupCategoryData row; isSelected marks the one picked in the list.
 */
@Keep
class ChildCategoryData(
    val id: String,
    val name: String?,
    var isSelected: Boolean?
)
