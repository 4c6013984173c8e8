/*
 * Request body that pairs a platform code with a Google id.
 */
package com.transsion.shopnc.member.account.devices

import androidx.annotation.Keep

@Keep
class DevicesRequestBody(var appPlatform: Int, var googleId: String)
