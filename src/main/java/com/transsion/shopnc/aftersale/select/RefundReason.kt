/*
 * One refund reason; isSelect is var so selection can change in place.
 */
package com.transsion.shopnc.aftersale.select

import androidx.annotation.Keep

@Keep
data class RefundReason(val id: Int, val name: String, var isSelect: Boolean) {
    constructor() : this(0, "", false)
}
