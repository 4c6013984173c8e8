/*
 * Holds one rating page; rating is mutable so the adapter can store the user's score.
 */
package com.transsion.shopnc.goods.review

import androidx.annotation.Keep

@Keep
data class ProductRatingData(
    var type: Int,
    var title: String,
    var rating: Float

    )
