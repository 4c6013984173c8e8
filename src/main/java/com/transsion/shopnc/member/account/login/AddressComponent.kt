/*
 * Immutable value pairing a long and short name with type tags.
 */
package com.transsion.shopnc.member.account.login

import androidx.annotation.Keep

@Keep
data class AddressComponent(
    val long_name: String,
    val short_name: String,
    val types: List<String>
)
