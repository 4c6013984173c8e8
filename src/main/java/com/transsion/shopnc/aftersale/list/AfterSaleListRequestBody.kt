/*
 * Mutable paging body carrying current, size and a type string for the after-sale list query.
 */
package com.transsion.shopnc.aftersale.list

import androidx.annotation.Keep

@Keep
class AfterSaleListRequestBody(
    var current: Int,
    var size: Int,
    var type: String
)
