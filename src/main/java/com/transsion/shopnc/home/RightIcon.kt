/*
 * Kept model with an integer isShow that defaults to 0, plus optional link and url strings.
 */
package com.transsion.shopnc.home

import androidx.annotation.Keep

@Keep
class RightIcon {
    val isShow = 0

    val link: String? = null

    val url: String? = null
}
