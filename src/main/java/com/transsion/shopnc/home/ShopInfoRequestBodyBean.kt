/*
 * Paged request body for a user, with an optional sellerId, the current page and the page size.
 */
package com.transsion.shopnc.home

import androidx.annotation.Keep

@Keep
data class ShopInfoRequestBodyBean(
    val userId: String,
    val sellerId: String?,
    val current: Int,
    val size: Int
)
