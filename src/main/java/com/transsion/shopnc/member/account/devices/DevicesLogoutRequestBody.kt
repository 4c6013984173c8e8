/*
 * Request body carrying the id of the device record to log out.
 */
package com.transsion.shopnc.member.account.devices

import androidx.annotation.Keep

@Keep
class DevicesLogoutRequestBody(var id: String)
