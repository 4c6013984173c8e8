/*
 * Serializable seller address record; every field has a default so any of them can be omitted, and
 * @Keep keeps the names intact under shrinking.
 */
package com.transsion.shopnc.address

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class SellerAddress(
    val id: Long = 0,
    val receiveName: String = "",
    val receivePhone: String = "",
    val provinceId: Long = 0,
    val cityId: Long = 0,
    val regionId: Long = 0,
    val address: String = "",
    val isDefault: Boolean = false,
    val provinceName: String = "",
    val cityName: String = "",
    val regionName: String = "",
    val addressType: String = ""
) :Serializable
