/*
 * Holds a discount number with pay_name and show_name strings, preserved by @Keep.
 */
package com.transsion.shopnc.goods.detailnew

import androidx.annotation.Keep

@Keep
data class Item(val discount: Int, val pay_name: String, val show_name: String)
