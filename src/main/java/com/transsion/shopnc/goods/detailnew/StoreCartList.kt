/*
 * Wraps one X1 value under a property literally named 1, escaped with backticks.
 */
package com.transsion.shopnc.goods.detailnew

import androidx.annotation.Keep

@Keep
data class StoreCartList(val `1`: X1)
