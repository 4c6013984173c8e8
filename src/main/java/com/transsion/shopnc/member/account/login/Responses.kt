/*
 * Mutable reply holder; msg starts null and errCode starts 0 until something sets them.
 */
package com.transsion.shopnc.member.account.login

import androidx.annotation.Keep

/** The send-code reply the login page parses: the message to show and the error code (0 is none). */
@Keep
class Responses {
    var msg: String? = null
    var errCode: Int = 0
}
