/*
 * A product linked to a package item, with its SKU id, name, unit and quantity.
 */
package com.transsion.shopnc.order

import androidx.annotation.Keep

@Keep
class RelationProduct(
    val relationProductSkuId: String,
    val relationProductSkuName: String,
    val relationUnitName: String,
    val relationProductQuantity: Int
)
