/*
 * Request body with three non-null id strings and an integer type.
 */
package com.transsion.shopnc.home

import androidx.annotation.Keep

@Keep
data class SecondShopInfoRequestBodyBean(
    val id: String,
    val userId: String,
    val sellerId: String,
    val type: Int
)
