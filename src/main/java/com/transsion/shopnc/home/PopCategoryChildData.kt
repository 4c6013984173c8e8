/*
 * Kept model with an optional id and name, both null by default.
 */
package com.transsion.shopnc.home

import androidx.annotation.Keep

@Keep
class PopCategoryChildData {
    val id: String? = null

    val name: String? = null
}
