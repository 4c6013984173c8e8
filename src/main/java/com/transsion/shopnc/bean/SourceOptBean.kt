/*
 * Bundles a title and an integer fill_resource with an editable Resource list.
 */
package com.transsion.shopnc.bean

import androidx.annotation.Keep

@Keep
data class SourceOptBean(
    val fill_resource: Int,
    val title: String,
    val resource_list: MutableList<Resource>

)
