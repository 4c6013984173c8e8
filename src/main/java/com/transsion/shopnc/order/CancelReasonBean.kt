/*
 * Holds a read-only pairing of an integer key with its string value.
 */
package com.transsion.shopnc.order

import androidx.annotation.Keep

@Keep
class CancelReasonBean(
    val key: Int,
    val value: String
) {

}
