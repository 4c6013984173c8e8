/*
 * A page of HomeGoodsData records with paging counters and noMatchingSeller, each counter
 * defaulting to 0.
 */
package com.transsion.shopnc.home

import androidx.annotation.Keep

@Keep
class ShopGoodsDataBean {
    val current = 0
    val pages = 0
    val records: List<HomeGoodsData>? = null
    val size = 0
    val total = 0
    val noMatchingSeller = 0
}
