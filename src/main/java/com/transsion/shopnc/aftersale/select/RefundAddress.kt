/*
 * Holds a return address as province, city and region ids with their names, plus the receiver's
 * name and phone; Serializable permits Java serialization.
 */
package com.transsion.shopnc.aftersale.select

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class RefundAddress(
    val address: String, val cityId: Int, val cityName: String,
    val id: Int, val isDefault: Int,
    val provinceId: Int, val provinceName: String,
    val receiveName: String, val receivePhone: String,
    val regionId: Int, val regionName: String
) : Serializable {
    /**
     * Builds an empty address with blank strings and zero for every number.
     */
    constructor() : this("", 0, "", 0, 0, 0, "", "", "", 0, "")
}
