/*
 * Holds a single nullable constantChildKey string.
 */
package com.transsion.shopnc.home

import androidx.annotation.Keep

@Keep
class ShopIdentity {
    val constantChildKey: String? = null
}
