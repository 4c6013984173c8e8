/*
 * Carries a required download reason key and a device id that may be null.
 */
package com.transsion.shopnc.member.account.login

import androidx.annotation.Keep

@Keep
data class InstallReferrerRequestBody(val downloadReasonKey: String, val devId: String?)
