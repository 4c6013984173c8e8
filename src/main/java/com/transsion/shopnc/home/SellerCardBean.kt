/*
 * Wraps an optional list of seller cards and an optional HomeSetting.
 */
package com.transsion.shopnc.home

import androidx.annotation.Keep

@Keep
class SellerCardBean {
    val data: List<SellerCardData>? = null
    val setting: HomeSetting? = null
}
