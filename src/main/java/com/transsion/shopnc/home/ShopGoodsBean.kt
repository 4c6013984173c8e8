/*
 * Wraps one nullable ShopGoodsDataBean page of shop goods.
 */
package com.transsion.shopnc.home

import androidx.annotation.Keep

@Keep
class ShopGoodsBean {
    val data: ShopGoodsDataBean? = null
}
