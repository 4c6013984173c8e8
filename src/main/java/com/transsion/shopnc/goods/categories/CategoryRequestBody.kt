/*
 * Category-listing request payload; each filter is optional, defaulting to null.
 */
package com.transsion.shopnc.goods.categories

import androidx.annotation.Keep

@Keep
class CategoryRequestBody(
    val businessFieldIds: List<Int>? = null,
    val sellerId: String? = null,
    val firstCategoryBackId: String? = null
)
