/*
 * Pairs a value string with a flag that marks whether it is selected.
 */
package com.transsion.shopnc.goods.detailnew

import androidx.annotation.Keep

@Keep
data class SelectAttributeLabe(
    val selected: Boolean,
    val value: String
)
