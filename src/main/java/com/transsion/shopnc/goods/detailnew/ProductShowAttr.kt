/*
 * Pairs a display label with its optional list of shown attributes.
 */
package com.transsion.shopnc.goods.detailnew

import androidx.annotation.Keep

@Keep
data class ProductShowAttr constructor(
    val showAttributeLabel: String,
    val showAttributeList: List<ShowAttribute>?
)
