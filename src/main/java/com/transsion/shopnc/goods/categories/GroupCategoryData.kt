/*
 * A top-level category group with a mutable selection flag and optional child categories.
 */
package com.transsion.shopnc.goods.categories

import androidx.annotation.Keep

@Keep
class GroupCategoryData(
    val id: String,
    val icon: String? = null,
    val name: String,
    var isSelected: Boolean?,
    var childCategoryList: List<ChildCategoryData>? = null
)
