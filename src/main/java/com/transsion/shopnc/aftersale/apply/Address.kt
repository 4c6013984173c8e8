/*
 * Fully mutable address record holding province, city and area ids with names, contact name, phone
 * and an Int id; @Keep preserves it.
 */
package com.transsion.shopnc.aftersale.apply

import androidx.annotation.Keep

@Keep
data class Address(
    var address: String,
    var area_id: String,
    var area_name: String,
    var city_id: String,
    var city_name: String,
    var id: Int,
    var name: String,
    var phone: String,
    var province_id: String,
    var province_name: String
)
