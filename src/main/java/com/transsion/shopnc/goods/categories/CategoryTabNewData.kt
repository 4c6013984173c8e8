/*
 * Response wrapper pairing a status and display type with tab list.
 */
package com.transsion.shopnc.goods.categories

import androidx.annotation.Keep

@Keep
data class CategoryTabNewData(
    val status : Int,
    val showType : Int,
    val categoryBusinessVOS : List<CategoryTabData>?
)
