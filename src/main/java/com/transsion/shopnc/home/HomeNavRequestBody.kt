/*
 * Request body holding an optional label id, which is null by default.
 */
package com.transsion.shopnc.home

import androidx.annotation.Keep

@Keep
data class HomeNavRequestBody(
    val labelId: String? = null
)
