/*
 * Serializable country record with phone, flag and number-format fields.
 */
package com.transsion.shopnc.member.account.login

import androidx.annotation.Keep
import java.io.Serializable

/**
 * isSelect and the currency fields are var, and as data-class properties they change equals and
 * hashCode when mutated.
 */
@Keep
data class CountryInfoBean(
    val countryId: Long,
    val telCode: String,
    val countryName: String,
    val countryCode: String,
    val telLength: Int,
    val flagImage: String,
    val roundFlagImage: String?,
    var isSelect: Boolean,
    var currencySymbol: String,
    var digitGroupingSymbol: String?,//千位符分隔符
    var decimalPointCharacter: String?,//小数点字符
) : Serializable
