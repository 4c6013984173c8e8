/*
 * Holds the device name, Google id, SMS code and type for an SMS check request, with @Keep
 * preserving its fields through shrinking.
 */
package com.transsion.shopnc.member.account.devices

import androidx.annotation.Keep

/**
 * @param smsCode 短信验证码
 */
@Keep
class DevicesSMSCheckBody(deviceName: String, googleId: String, smsCode: String, type: Int) {

    var deviceName = deviceName
    var googleId = googleId
    var smsCode = smsCode
    var type = type
}
