/*
 * Kept record of a scanned IMEI, its id and an optional error title.
 */
package com.transsion.shopnc.rebate

import androidx.annotation.Keep

@Keep
class ImeiList(
    val id: String,
    val errorTitle: String?,
    val imei: String
)
