/*
 * Save payload built by PopPerfectInfoFragment, whose reason and identity fields hold comma-joined
 * values.
 */
package com.transsion.shopnc.member.account.login

import androidx.annotation.Keep

@Keep
data class PopSaveInformationBody(
    val email: String,
    val gender: Int,
    val profileReasonSourcing: String,
    val profileIdentity: String
)
