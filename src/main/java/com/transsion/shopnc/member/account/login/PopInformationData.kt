/*
 * Option value with a mutable selection flag that defaults to false.
 */
package com.transsion.shopnc.member.account.login

import androidx.annotation.Keep

@Keep
data class PopInformationData(
    val value: String?,
    var isSelected: Boolean? = false
)
