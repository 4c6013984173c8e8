/*
 * Holds nullable seller and buyer flags plus a country choice that can be replaced later.
 */
package com.transsion.shopnc.member.account.login

import androidx.annotation.Keep
import com.transsion.shopnc.bean.CountryInfo

@Keep
data class IdentityChoiceBean(
    val isPopSeller: Boolean?,
    val isBuyer: Boolean?,
    var countryInfo: CountryInfo?
)
