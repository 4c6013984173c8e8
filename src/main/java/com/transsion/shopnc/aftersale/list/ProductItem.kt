/*
 * One product line for after-sale handling, with apply and real quantities, a BigDecimal unit
 * price and optional package extensions; it is Serializable.
 */
package com.transsion.shopnc.aftersale.list

import androidx.annotation.Keep
import com.transsion.shopnc.aftersale.info.PackageItemAfterSale
import java.io.Serializable
import java.math.BigDecimal

@Keep
class ProductItem(
        val applyNum:Int,
        val id:Int,
        val orderItemId:Long,
        val productExtension:List<PackageItemAfterSale>?,
        val productMainImage:String,
        val productName:String,
        val productSkuId:String,
        val productType:Int,
        val realNum:Int,
        val productAttribute:String,
        val unitPrice:BigDecimal):Serializable {
    /**
     * Fills every field with a zero, empty, null or BigDecimal.ZERO default.
     */
    constructor() : this(0, 0, 0L, null, "", "", "", 0, 0, "", BigDecimal.ZERO)
}
