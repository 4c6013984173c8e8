/*
 * Immutable holder for a login response: a status code, an optional message, access and refresh
 * tokens with expiry and scope, and several account ids and names. Only msg and isRecommendSetPin
 * may be null.
 */
package com.transsion.shopnc.member.account.login

import androidx.annotation.Keep

@Keep
data class Data(
    val code: Int,
    val msg: String?,
    val access_token: String,
    val accountId: Int,
    val buyerId: Int,
    val expires_in: Int,
    val license: String,
    val refresh_token: String,
    val regimentalId: Int,
    val salesmanId: Int,
    val scope: String,
    val sellerId: Int,
    val subUserId: Int,
    val subUserName: String,
    val systemType: Int,
    val token_type: String,
    val userId: String,
    val username: String,
    val usernameModified: Int,
    val isRecommendSetPin: Boolean?,
)
