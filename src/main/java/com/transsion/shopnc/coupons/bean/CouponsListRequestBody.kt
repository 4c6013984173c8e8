/*
 * Mutable request fields for coupon status plus page number and size.
 */
package com.transsion.shopnc.coupons.bean

import androidx.annotation.Keep

@Keep
class CouponsListRequestBody(
    var status: Int,
    var current: Int,
    var size: Int,
)
