/*
 * Immutable attribute name, attribute value and picture URL, all non-null Strings.
 */
package com.transsion.shopnc.goods.detailnew

import androidx.annotation.Keep

@Keep
data class AttributeValue(
    val attributeName: String,
    val attributeValue: String,
    val picUrl: String
)
