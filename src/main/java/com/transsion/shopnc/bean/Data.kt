/*
 * Immutable pairing of an integer fill_resource with a Resource list.
 */
package com.transsion.shopnc.bean

import androidx.annotation.Keep

@Keep
data class Data(
    val fill_resource: Int,
    val resource_list: List<Resource>
)
