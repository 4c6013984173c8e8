/*
 * Read-only entry of four nullable strings; showPrice is kept as text, not as a number.
 */
package com.transsion.shopnc.home

import androidx.annotation.Keep

@Keep
class GoodsSaleTopList {
    var mainImage:String?=null
        private set
    var spuId:String?=null
        private set
    var skuId:String?=null
        private set
    var showPrice:String?=null
        private set
}
