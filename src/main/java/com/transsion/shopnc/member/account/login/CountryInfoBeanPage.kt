/*
 * One page of country records plus paging counters; records may be null.
 */
package com.transsion.shopnc.member.account.login

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class CountryInfoBeanPage(
    val current: Int,
    val pages: Int,
    val records: List<CountryInfoBean>?,
    val size: Int,
    val total: Int
) : Serializable
