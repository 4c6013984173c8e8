/*
 * One category in the picker. Only selected changes: the fragment flips it on a tap and the
 * adapter reads it.
 */
package com.transsion.shopnc.member.account.choose

import androidx.annotation.Keep

@Keep
class ChooseCategoryBean(
    val categoryGroupId: String,
    val categoryGroupName: String,
    val categoryPic: String,
    val labelId: String,
    var selected: Boolean = false
)
