/*
 * One selectable store-type row: label, icon resource, selection state and multiType.
 */
package com.transsion.shopnc.member.account.choose

import androidx.annotation.Keep

@Keep
class ChooseRetailerBean(
    val name: String,
    val icon: Int,
    var selected: Boolean = false,
    val multiType: Int,
)
