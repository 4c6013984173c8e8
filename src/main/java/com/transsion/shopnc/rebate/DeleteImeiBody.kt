/*
 * Kept request payload pairing an optional record id with an IMEI.
 */
package com.transsion.shopnc.rebate

import androidx.annotation.Keep

@Keep
class DeleteImeiBody(
    val id: String?,
    val imei: String?
)
