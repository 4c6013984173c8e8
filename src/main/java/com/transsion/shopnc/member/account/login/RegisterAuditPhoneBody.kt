/*
 * Request body of country ID and item key, defaulting to register_audit_phone.
 */
package com.transsion.shopnc.member.account.login

import androidx.annotation.Keep

@Keep
data class RegisterAuditPhoneBody(val countryId: String, val itemKey: String = "register_audit_phone")
