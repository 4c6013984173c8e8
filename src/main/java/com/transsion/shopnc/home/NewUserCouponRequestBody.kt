/*
 * Kept request payload with one optional business field id, null by default.
 */
package com.transsion.shopnc.home

import androidx.annotation.Keep

@Keep
data class NewUserCouponRequestBody(
    val businessFieldId: String? = null
)
