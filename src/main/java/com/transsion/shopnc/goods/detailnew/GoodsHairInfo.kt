/*
 * Stock count and availability flags for the goods; here goods_storage is a nullable Long, unlike
 * the val fixed at -1 in GoodsInfo.
 */
package com.transsion.shopnc.goods.detailnew

import androidx.annotation.Keep

@Keep
class GoodsHairInfo {
    var goods_storage: Long? = null // 库存量
        private set
    var if_store: Boolean? = null // 是否有货 true表示有
        private set
    var is_sell: Boolean? = null // 是否可以出售 true表示可以
        private set
}
