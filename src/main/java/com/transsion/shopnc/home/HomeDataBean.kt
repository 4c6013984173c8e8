/*
 * Immutable data class for one home page entry: payload strings, create, modify and publish times,
 * state and type codes, and an optional SellerData that may be null.
 */
package com.transsion.shopnc.home

import androidx.annotation.Keep

@Keep
data class HomeDataBean(
    val `data`: String,
    val gmtCreate: String,
    val gmtModified: String,
    val gmtPublish: String,
    val id: String,
    val isDeleted: Int,
    val latitudeY: Any,
    val longitudeX: Any,
    val pageName: String,
    val publishData: String,
    val state: Int,
    val systemType: Int,
    val type: Int,
    val userId: Int,
    val sellerData:SellerData?
)
