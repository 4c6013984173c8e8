/*
 * Describes a home-page add-to-cart: spu and sku ids and a count, plus optional discount and
 * placement fields.
 */
package com.transsion.shopnc.home

import androidx.annotation.Keep

@Keep
class HomeAddToCartEvent(
    val spuId: String,
    val skuId: String,
    val count: Int,
    val discountName: String? = null,
    val tabModule: String? = null,
    val module: String? = null,
    val position: Int? = null,
    val subModule: String? = null,
)
