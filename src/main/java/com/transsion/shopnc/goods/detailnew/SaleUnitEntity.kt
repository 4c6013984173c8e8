/*
 * Pairs a unit name with its conversion value, both kept as strings.
 */
package com.transsion.shopnc.goods.detailnew

import androidx.annotation.Keep

@Keep
data class SaleUnitEntity(
    val unitConvertValue: String,
    val unitName: String
)
