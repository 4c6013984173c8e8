/*
 * Holds the notic and status strings as a data class preserved by @Keep.
 */
package com.transsion.shopnc.goods.detailnew

import androidx.annotation.Keep

@Keep
data class PraiseBean(val notic: String, val status: String)
