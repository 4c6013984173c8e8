/*
 * Describes a store with nullable fields only, nesting credit and presale objects; @Keep stops
 * shrinking from renaming them.
 */
package com.transsion.shopnc.goods.detailnew

import androidx.annotation.Keep

@Keep
class StoreInfo {
    val goods_count: String? = null//商品数量
    val is_own_shop: String? = null
    val member_id: String? = null//用户id
    val member_name: String? = null//用户名
    val store_credit: StoreCredit? = null
    val store_id: String? = null//店铺id
    val store_name: String? = null//店铺名称
    val store_presales: StorePresales? = null
}
