package app.devices

import com.transsion.shopnc.member.account.devices.DevicesItemBean
import com.transsion.shopnc.member.account.devices.DevicesManagerActivity

/**
 * What the device logout dialog acts on: the devices screen (whose view model logs the device
 * out) and the device row that was tapped.
 */
class DevicesLogoutData(val activity: DevicesManagerActivity, val item: DevicesItemBean)
