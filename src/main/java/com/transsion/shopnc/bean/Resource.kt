/*
 * Selectable entry; the id and selection flag can change, but the name cannot.
 */
package com.transsion.shopnc.bean

import androidx.annotation.Keep

@Keep
data class Resource(
    var ur_id: String,
    val ur_name: String,
    var isSelect: Boolean
)
