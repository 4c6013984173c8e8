/*
 * Wraps a nullable list of HomeFlashSaleData that other classes can read but not replace.
 */
package com.transsion.shopnc.home

import androidx.annotation.Keep

@Keep
class HomeFlashSaleBean {
    var data:List<HomeFlashSaleData>? = null
        private set
}
