/*
 * Holds an optional phoneNumber and type plus a required integer sendWhatsApp.
 */
package com.transsion.shopnc.member.account.login

import androidx.annotation.Keep

@Keep
data class SendSMSJSON(
    val phoneNumber: String? = null,
    val type:String?=null,
    val sendWhatsApp:Int
)
