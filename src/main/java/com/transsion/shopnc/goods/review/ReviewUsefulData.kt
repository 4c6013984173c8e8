/*
 * Identifies a target by refId, with a type that defaults to 1.
 */
package com.transsion.shopnc.goods.review

import androidx.annotation.Keep

@Keep
data class ReviewUsefulData(
    var refId: String?,
    var type: Int = 1
)
