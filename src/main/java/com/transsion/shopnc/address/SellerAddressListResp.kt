/*
 * Serializable seller address list entry with defaulted fields; unlike SellerAddress, isDefault is
 * an Int and there is no provinceName.
 */
package com.transsion.shopnc.address

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class SellerAddressListResp(
    val id: Long = 0,
    val receiveName: String = "",
    val receivePhone: String = "",
    val provinceId: Long = 0,
    val cityId: Long = 0,
    val regionId: Long = 0,
    val address: String = "",
    val isDefault: Int = 0,
    val cityName: String = "",
    val regionName: String = "",
    val addressType: String = ""
) :Serializable
