/*
 * Immutable address record whose fields are all non-null Strings; data class generates equals,
 * hashCode, toString and copy.
 */
package com.transsion.shopnc.goods.detailnew

import androidx.annotation.Keep

@Keep
data class AddressInfo(
    val address: String,
    val address_id: String,
    val area_id: String,
    val area_info: String,
    val city_id: String,
    val delivery_company: String,
    val landmark: String,
    val mob_phone: String,
    val pincode: String,
    val true_name: String
)
