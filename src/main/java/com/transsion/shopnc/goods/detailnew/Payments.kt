/*
 * Pairs a default string with a mutable list of Item entries, preserved by @Keep.
 */
package com.transsion.shopnc.goods.detailnew

import androidx.annotation.Keep

@Keep
data class Payments(val default: String, val items: MutableList<Item>)
