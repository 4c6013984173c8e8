/*
 * Holds one page of product reviews: nullable paging fields such as current, pages, size and
 * total, plus a non-null records list.
 */
package com.transsion.shopnc.goods.review

import androidx.annotation.Keep

@Keep
data class ProductReviewData (
    val countId: String?,
    val current: Int?,
    val maxLimit: Int?,
    val optimizeCountSql: Boolean?,
    val pages: Int?,
    val searchCount: Boolean?,
    val size: Int?,
    val total: Int?,
    var records: List<ProductReviewItemData>
)
