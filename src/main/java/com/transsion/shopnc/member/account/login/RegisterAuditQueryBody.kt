/*
 * Keep-annotated request body holding a possibly null phone number.
 */
package com.transsion.shopnc.member.account.login

import androidx.annotation.Keep

@Keep
 class RegisterAuditQueryBody(val phoneNo:String?)
