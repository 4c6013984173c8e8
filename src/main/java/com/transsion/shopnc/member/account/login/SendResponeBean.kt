/*
 * Holds one optional randomCode; @Keep stops shrinkers from renaming it.
 */
package com.transsion.shopnc.member.account.login

import androidx.annotation.Keep

@Keep
data class SendResponeBean(
    val randomCode:String? =null
)
