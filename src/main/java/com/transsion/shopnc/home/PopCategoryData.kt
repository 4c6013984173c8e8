/*
 * Kept model combining optional category and marketing children with an optional image URL.
 */
package com.transsion.shopnc.home

import androidx.annotation.Keep

@Keep
class PopCategoryData {
    val category: PopCategoryChildData? = null

    val marketing: PopMarketingChildData? = null

    val imgUrl: String? = null
}
