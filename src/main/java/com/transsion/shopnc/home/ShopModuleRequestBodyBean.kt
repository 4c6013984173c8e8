/*
 * Immutable data class of three string ids and four integers; two instances are equal when every
 * field matches.
 */
package com.transsion.shopnc.home

import androidx.annotation.Keep

@Keep
data class ShopModuleRequestBodyBean(
    val id: String,
    val userId: String,
    val sellerId: String,
    val current: Int,
    val size: Int,
    val status: Int,
    val type: Int,
)
