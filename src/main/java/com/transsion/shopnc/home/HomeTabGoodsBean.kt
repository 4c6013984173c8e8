/*
 * Wraps a nullable list of HomeTabGoodsData that Kotlin code outside this class cannot replace.
 */
package com.transsion.shopnc.home

import androidx.annotation.Keep

@Keep
class HomeTabGoodsBean {
    var data: List<HomeTabGoodsData>? = null
        private set
}
