/*
 * Holds a list of address results and the response's status string.
 */
package com.transsion.shopnc.member.account.login

import androidx.annotation.Keep

@Keep
data class GoogleAddress(
    val results: List<Result>,
    val status: String
)
