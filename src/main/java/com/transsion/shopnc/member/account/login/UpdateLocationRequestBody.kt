/*
 * Request payload for a location update: coordinates as strings, id and name pairs for region,
 * city and province, and an address, all defaulting to null.
 */
package com.transsion.shopnc.member.account.login

import androidx.annotation.Keep

@Keep
data class UpdateLocationRequestBody(
    val locationLat: String? = null,
    val locationLng: String? = null,
    val regionId: String? = null,
    val regionName: String? = null,
    val cityId: String? = null,
    val cityName: String? = null,
    val provinceId: String? = null,
    val provinceName: String? = null,
    val address: String? = null
)
