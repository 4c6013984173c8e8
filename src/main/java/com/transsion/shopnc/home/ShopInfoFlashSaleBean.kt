/*
 * Wraps a nullable mutable list of ShopInfoFlashSaleData items.
 */
package com.transsion.shopnc.home

import androidx.annotation.Keep

@Keep
class ShopInfoFlashSaleBean {
    val data: MutableList<ShopInfoFlashSaleData>? = null
}
