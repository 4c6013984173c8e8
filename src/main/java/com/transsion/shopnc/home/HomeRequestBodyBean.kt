/*
 * Request body with a single id field, which cannot be null.
 */
package com.transsion.shopnc.home

import androidx.annotation.Keep

@Keep
data class HomeRequestBodyBean(
    val id: String
)
