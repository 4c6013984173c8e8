/*
 * Holds five String fields whose snake_case names stay as written.
 */
package com.transsion.shopnc.goods.detailnew

import androidx.annotation.Keep

@Keep
data class DefaultInfo(
    val area_id: String,
    val area_info: String,
    val city_id: String,
    val mob_phone: String,
    val true_name: String,
)
