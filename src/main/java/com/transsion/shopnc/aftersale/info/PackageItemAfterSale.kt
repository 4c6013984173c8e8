/*
 * The adapter's package rows show skuProductName and packageItemQuantity; the no-argument
 * constructor sets zeros and empty strings.
 */
package com.transsion.shopnc.aftersale.info

import androidx.annotation.Keep

import java.io.Serializable

@Keep
data class PackageItemAfterSale(
    val id: Int,
    val packageItemQuantity: Int,
    val productAttribute: String,
    val skuProductName: String,
    val productSpuId: Int,
    val productSkuId: Int
) : Serializable{
    constructor(): this(0,0,"","",0,0)
}
