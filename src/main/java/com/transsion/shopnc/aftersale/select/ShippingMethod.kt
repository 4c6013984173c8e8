/*
 * Immutable shipping option; @Keep stops code shrinkers from removing or renaming it.
 */
package com.transsion.shopnc.aftersale.select

import androidx.annotation.Keep

@Keep
data class ShippingMethod(val id: Int, val name: String, val isDefault: Int)
