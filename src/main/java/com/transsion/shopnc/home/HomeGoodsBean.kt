/*
 * Wraps a nullable list of HomeGoodsData that other classes can read but not replace.
 */
package com.transsion.shopnc.home

import androidx.annotation.Keep

@Keep
class HomeGoodsBean {
    var data:List<HomeGoodsData>? = null
        private set
}
