/*
 * Keep-annotated data holder for one address result: its components, formatted text, geometry,
 * partial-match flag, place id and types.
 */
package com.transsion.shopnc.member.account.login

import androidx.annotation.Keep

@Keep
data class Result(
    val address_components: List<AddressComponent>,
    val formatted_address: String,
    val geometry: Geometry,
    val partial_match: Boolean,
    val place_id: String,
    val types: List<String>
)
