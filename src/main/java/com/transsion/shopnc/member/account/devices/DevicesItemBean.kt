/*
 * One of the buyer's signed-in devices. It is Serializable so it can be passed in a Bundle.
 */
package com.transsion.shopnc.member.account.devices

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class DevicesItemBean(
    var id: String,
    var buyerId: String,
    var buyerUserId: String,
    var countryId: Int,
    var deviceName: String,
    var googleId: String,
    var isCurrentDevice: Boolean,
    var lastActiveTime: String
): Serializable
