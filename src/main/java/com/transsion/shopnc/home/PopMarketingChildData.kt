/*
 * Kept model with an optional id and marketName, both null by default.
 */
package com.transsion.shopnc.home

import androidx.annotation.Keep

@Keep
class PopMarketingChildData {
    val id: String? = null

    val marketName: String? = null
}
