/*
 * Kept model holding an optional HomeSetting and an optional list of PopCategoryData.
 */
package com.transsion.shopnc.home

import androidx.annotation.Keep

@Keep
class PopCategoryBean {
    val setting: HomeSetting? = null

    val data: List<PopCategoryData>? = null
}
