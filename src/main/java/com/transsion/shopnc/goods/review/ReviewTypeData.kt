/*
 * Pairs a nullable code with nullable comment text for a review type.
 */
package com.transsion.shopnc.goods.review

import androidx.annotation.Keep

@Keep
data class ReviewTypeData(
    val code: Int?,
    val commentInfo: String?
    )
