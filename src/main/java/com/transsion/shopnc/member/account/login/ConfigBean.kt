/*
 * Holds nullable switches and one tip string, so any field may be absent.
 */
package com.transsion.shopnc.member.account.login

import androidx.annotation.Keep

/**
 * Plain class, not data class: no generated equals or copy, so instances compare by identity.
 */
@Keep
class ConfigBean(
    val smsCodeSwitch: Boolean?,
    val canUsernameLogin: Boolean?,
    val whatsAPPCodeSwitch: Boolean?,
    val isShowCalculator: Boolean?,
    val loginPhoneTips: String?,
    val purchaseIncentive: Boolean?,
    val accessoryIncentive: Boolean?,
    val showIMMessageNav: Boolean?,
    val enableFbLoginSwitch: Boolean?,
    val enableGoogleLoginSwitch: Boolean?,
    val buyerInvitationCodeSwitch: Boolean?,//邀请码开关
)
