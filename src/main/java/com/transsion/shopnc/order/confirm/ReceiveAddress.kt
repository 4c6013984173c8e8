/*
 * Mutable holder for one delivery address, with receiver, phone, region ids and names, street,
 * coordinates and default flag; @Keep stops shrinking from renaming it.
 */
package com.transsion.shopnc.order.confirm

import androidx.annotation.Keep

@Keep
class ReceiveAddress(
    var id: String,
    var buyerId: String,
    var receiveName: String,
    var receivePhone: String,
    var provinceId: String,
    var provinceName: String,
    var cityId: String,
    var cityName: String,
    var regionId: String,
    var regionName: String,
    var address: String,
    var remark: String,
    var isDefault: Int,
    var latitude: String,
    var longitude: String,
    var userId: String,
    var gender: Int
)
