/*
 * Immutable data class pairing a business number and type with SKU and SPU ids.
 */
package com.transsion.shopnc.goods.review

import androidx.annotation.Keep

@Keep
data class ProductWriteReviewData(
    val bizNo: String?,
    val bizType: Int?,
    val skuId: Int?,
    val spuId: Int?
)
