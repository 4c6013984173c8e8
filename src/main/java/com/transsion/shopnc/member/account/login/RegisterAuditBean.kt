/*
 * Keep-annotated data holder pairing a title with content text.
 */
package com.transsion.shopnc.member.account.login

import androidx.annotation.Keep

@Keep
data class RegisterAuditBean(val content: String,val title: String)
