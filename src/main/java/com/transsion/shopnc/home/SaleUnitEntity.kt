/*
 * Immutable pair of a sale unit's name and its integer conversion value.
 */
package com.transsion.shopnc.home

import androidx.annotation.Keep

@Keep
class SaleUnitEntity(val unitConvertValue: Int,
                     val unitName: String) {

}
