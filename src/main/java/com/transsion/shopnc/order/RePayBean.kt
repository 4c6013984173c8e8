/*
 * Result of a repay request, carrying a webUrl that may be null.
 */
package com.transsion.shopnc.order

import androidx.annotation.Keep

@Keep
class RePayBean(
    val webUrl: String?
)
