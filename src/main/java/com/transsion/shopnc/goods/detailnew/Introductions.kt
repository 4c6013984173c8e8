/*
 * Holds one title and content text pair, preserved by @Keep.
 */
package com.transsion.shopnc.goods.detailnew

import androidx.annotation.Keep

@Keep
data class Introductions(val title: String, val content: String)
