/*
 * Holds one page of review records with its paging counters, which stay nullable; records is a
 * non-null var, so the list can be swapped after construction.
 */
package com.transsion.shopnc.goods.review

import androidx.annotation.Keep

@Keep
data class ProductReviewRecordData(
    val countId: String?,
    val current: Int?,
    val maxLimit: Int?,
    val optimizeCountSql: Boolean?,
    val pages: Int?,
    val searchCount: Boolean?,
    val size: Int?,
    val total: Int?,
    var records: List<ProductReviewRecordItemData>
) {
    /**
     * Builds the same Name(field=value, ...) text a data class would produce; records is appended
     * through the list's own toString, so each item's toString appears inside.
     */
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("ProductReviewRecordData(countId=")
        sb.append(countId)
        sb.append(", current=")
        sb.append(current)
        sb.append(", maxLimit=")
        sb.append(maxLimit)
        sb.append(", optimizeCountSql=")
        sb.append(optimizeCountSql)
        sb.append(", pages=")
        sb.append(pages)
        sb.append(", searchCount=")
        sb.append(searchCount)
        sb.append(", size=")
        sb.append(size)
        sb.append(", total=")
        sb.append(total)
        sb.append(", records=")
        sb.append(records)
        sb.append(')')
        return sb.toString()
    }
}
