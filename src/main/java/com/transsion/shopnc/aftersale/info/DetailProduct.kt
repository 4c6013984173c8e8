/*
 * Product data for bindProductView; the no-argument constructor gives a zero count and price and
 * empty strings.
 */
package com.transsion.shopnc.aftersale.info

import androidx.annotation.Keep

import java.io.Serializable
import java.math.BigDecimal

@Keep
class DetailProduct(val count: Int, val name: String, val img: String, val productAttribute: String,val price: BigDecimal): Serializable{
    constructor(): this(0,"","","", BigDecimal.ZERO)
}
