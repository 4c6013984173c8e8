/*
 * Mutable holder pairing a phone number and random code with two time values; @Keep keeps its
 * field names intact under shrinking.
 */
package com.transsion.shopnc.member.account

import androidx.annotation.Keep

@Keep
class CountDownData(
    var phone: String? = null,
    var currentTime: Long? = null,
    var leaveTime: Long = 0L,
    var randomCode: String? = null,
)
