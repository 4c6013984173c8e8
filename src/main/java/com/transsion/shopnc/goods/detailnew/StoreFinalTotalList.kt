/*
 * Holds one string under the field name 1, kept from shrinker renaming.
 */
package com.transsion.shopnc.goods.detailnew

import androidx.annotation.Keep

@Keep
data class StoreFinalTotalList(
    val `1`: String
)
