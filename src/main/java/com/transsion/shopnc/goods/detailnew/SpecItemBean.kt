/*
 * Holds the same spec data as SpecItem, but with non-null values fixed at construction.
 */
package com.transsion.shopnc.goods.detailnew

import androidx.annotation.Keep

@Keep()
class SpecItemBean(
    val id: String,
    val goods_id: String,
    val value: String,
    val selected: Boolean) {
}
